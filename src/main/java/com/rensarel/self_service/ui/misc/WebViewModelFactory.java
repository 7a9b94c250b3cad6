package com.rensarel.self_service.ui.misc;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class WebViewModelFactory implements Factory<WebViewModel> {
  @Override
  public WebViewModel get() {
    return newInstance();
  }

  public static WebViewModelFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static WebViewModel newInstance() {
    return new WebViewModel();
  }

  private static final class SingletonHolder {
    private static final WebViewModelFactory INSTANCE = new WebViewModelFactory();
  }
}
