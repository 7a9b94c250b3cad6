package com.rensarel.self_service.prefs;

import android.content.SharedPreferences;

import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PrefsStoreFactory implements Factory<PrefsStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<KeyCipher> cipherProvider;

  private final Provider<Gson> gsonProvider;

  public PrefsStoreFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<KeyCipher> cipherProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cipherProvider = cipherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefsStore get() {
    return newInstance(preferencesProvider.get(), cipherProvider.get(), gsonProvider.get());
  }

  public static PrefsStoreFactory create(Provider<SharedPreferences> preferencesProvider,
      Provider<KeyCipher> cipherProvider, Provider<Gson> gsonProvider) {
    return new PrefsStoreFactory(preferencesProvider, cipherProvider, gsonProvider);
  }

  public static PrefsStore newInstance(SharedPreferences preferences, KeyCipher cipher,
      Gson gson) {
    return new PrefsStore(preferences, cipher, gson);
  }
}
