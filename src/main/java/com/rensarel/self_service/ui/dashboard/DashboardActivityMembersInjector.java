package com.rensarel.self_service.ui.dashboard;

import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.CustomerPageOpener;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DashboardActivityMembersInjector {
  public static void injectDialogHelper(DashboardActivity instance, PopupManager dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectLinkHandler(DashboardActivity instance,
      CustomerPageOpener linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectSyncService(DashboardActivity instance, PaymentRepository syncService) {
    instance.syncService = syncService;
  }

  public static void injectTracker(DashboardActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
