package com.rensarel.self_service.prefs;

import com.salesforce.marketingcloud.p.c_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DefaultsFactory implements c_2<DynamicLinkTracker> {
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
