package com.rensarel.self_service.ui.settings;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaceholderPresenter_Factory implements Factory<PlaceholderPresenter> {
  @Override
  public PlaceholderPresenter get() {
    return newInstance();
  }

  public static PlaceholderPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaceholderPresenter newInstance() {
    return new PlaceholderPresenter();
  }

  private static final class InstanceHolder {
    private static final PlaceholderPresenter_Factory INSTANCE = new PlaceholderPresenter_Factory();
  }
}
