package com.rensarel.self_service.session;

import android.content.Context;

import com.rensarel.self_service.misc.PopupManager;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

/**
 * 提供 {@link CustomerPageOpener} 打开用户网站的工厂类。
 */
@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class CustomerPageOpenerFactory implements c_2<CustomerPageOpener> {
  private final a_2<Context> contextProvider;

  private final a_2<PopupManager> dialogsProvider;

  public CustomerPageOpenerFactory(a_2<Context> contextProvider, a_2<PopupManager> dialogsProvider) {
    this.contextProvider = contextProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public CustomerPageOpener get() {
    return newInstance(contextProvider.get(), dialogsProvider.get());
  }

  public static CustomerPageOpenerFactory create(a_2<Context> contextProvider,
      a_2<PopupManager> dialogsProvider) {
    return new CustomerPageOpenerFactory(contextProvider, dialogsProvider);
  }

  public static CustomerPageOpener newInstance(Context context, PopupManager dialogs) {
    return new CustomerPageOpener(context, dialogs);
  }
}
