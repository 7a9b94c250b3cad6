package com.rensarel.self_service.di.module;

import android.content.Context;

import com.rensarel.self_service.helpers.crypto.KeyCipher;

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
public final class ProvideStorageFactory implements Factory<KeyCipher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyCipher get() {
    return proxyProvideStorage(module, contextProvider.get());
  }

  public static ProvideStorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideStorageFactory(module, contextProvider);
  }

  public static KeyCipher proxyProvideStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
