package com.rensarel.self_service.di.module;

import android.content.Context;

import b.g.g.a.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCompatHelperFactory implements Factory<a_2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideCompatHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public a_2 get() {
    return proxyProvideCompatHelper(module, contextProvider.get());
  }

  public static ProvideCompatHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideCompatHelperFactory(module, contextProvider);
  }

  public static a_2 proxyProvideCompatHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCompatHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
