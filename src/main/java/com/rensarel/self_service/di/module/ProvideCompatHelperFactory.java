package com.rensarel.self_service.di.module;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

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
public final class ProvideCompatHelperFactory implements Factory<FingerprintManagerCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideCompatHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintManagerCompat get() {
    return proxyProvideCompatHelper(module, contextProvider.get());
  }

  public static ProvideCompatHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideCompatHelperFactory(module, contextProvider);
  }

  public static FingerprintManagerCompat proxyProvideCompatHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCompatHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
