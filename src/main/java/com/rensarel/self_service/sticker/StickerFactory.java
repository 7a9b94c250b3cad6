package com.rensarel.self_service.sticker;

import android.content.Context;

import com.rensarel.self_service.prefs.PrefsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class StickerFactory implements Factory<StickerInstaller> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsStore> settingsProvider;

  public StickerFactory(Provider<Context> contextProvider,
      Provider<PrefsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StickerInstaller get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static StickerFactory create(Provider<Context> contextProvider,
      Provider<PrefsStore> settingsProvider) {
    return new StickerFactory(contextProvider, settingsProvider);
  }

  public static StickerInstaller newInstance(Context context, PrefsStore settings) {
    return new StickerInstaller(context, settings);
  }
}
