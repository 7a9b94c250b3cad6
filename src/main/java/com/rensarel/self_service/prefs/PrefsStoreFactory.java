package com.rensarel.self_service.prefs;

import android.content.SharedPreferences;

import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.google.gson.Gson;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PrefsStoreFactory implements c_2<PrefsStore> {
  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<KeyCipher> cipherProvider;

  private final a_2<Gson> gsonProvider;

  public PrefsStoreFactory(a_2<SharedPreferences> preferencesProvider,
      a_2<KeyCipher> cipherProvider, a_2<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cipherProvider = cipherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefsStore get() {
    return newInstance(preferencesProvider.get(), cipherProvider.get(), gsonProvider.get());
  }

  public static PrefsStoreFactory create(a_2<SharedPreferences> preferencesProvider,
      a_2<KeyCipher> cipherProvider, a_2<Gson> gsonProvider) {
    return new PrefsStoreFactory(preferencesProvider, cipherProvider, gsonProvider);
  }

  public static PrefsStore newInstance(SharedPreferences preferences, KeyCipher cipher,
      Gson gson) {
    return new PrefsStore(preferences, cipher, gson);
  }
}
