package com.rensarel.self_service.prefs;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DefaultsFactory implements Factory<DynamicLinkTracker> {
  @Override
  public DynamicLinkTracker get() {
    return newInstance();
  }

  public static DefaultsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DynamicLinkTracker newInstance() {
    return new DynamicLinkTracker();
  }

  private static final class SingletonHolder {
    private static final DefaultsFactory INSTANCE = new DefaultsFactory();
  }
}
