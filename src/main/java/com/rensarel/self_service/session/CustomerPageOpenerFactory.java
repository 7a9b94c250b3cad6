package com.rensarel.self_service.session;

import android.content.Context;

import com.rensarel.self_service.misc.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

/**
 * 提供 {@link CustomerPageOpener} 打开用户网站的工厂类。
 */
@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class CustomerPageOpenerFactory implements Factory<CustomerPageOpener> {
  private final Provider<Context> contextProvider;

  private final Provider<PopupManager> dialogsProvider;

  public CustomerPageOpenerFactory(Provider<Context> contextProvider, Provider<PopupManager> dialogsProvider) {
    this.contextProvider = contextProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public CustomerPageOpener get() {
    return newInstance(contextProvider.get(), dialogsProvider.get());
  }

  public static CustomerPageOpenerFactory create(Provider<Context> contextProvider,
      Provider<PopupManager> dialogsProvider) {
    return new CustomerPageOpenerFactory(contextProvider, dialogsProvider);
  }

  public static CustomerPageOpener newInstance(Context context, PopupManager dialogs) {
    return new CustomerPageOpener(context, dialogs);
  }
}
