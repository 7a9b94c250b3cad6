package com.rensarel.self_service.ui.balance;

import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class BalanceFragmentMembersInjector {
  public static void injectDataSource(BalanceFragment instance, PaymentRepository dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectDataStore(BalanceFragment instance, SubscriptionRepository dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectSession(BalanceFragment instance, UserSession session) {
    instance.session = session;
  }

  public static void injectConfig(BalanceFragment instance, StringProvider config) {
    instance.config = config;
  }

  public static void injectApi(BalanceFragment instance, CbbServiceApi api) {
    instance.api = api;
  }

  public static void injectCardType(BalanceFragment instance, DynamicLinkTracker cardType) {
    instance.cardType = cardType;
  }

  public static void injectMessageHelper(BalanceFragment instance, PopupManager messageHelper) {
    instance.messageHelper = messageHelper;
  }
}
