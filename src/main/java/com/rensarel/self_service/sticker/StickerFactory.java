package com.rensarel.self_service.sticker;

import android.content.Context;

import com.rensarel.self_service.prefs.PrefsStore;

import com.salesforce.marketingcloud.p.c_2;
import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class StickerFactory implements c_2<StickerInstaller> {
  private final a_2<Context> contextProvider;

  private final a_2<PrefsStore> settingsProvider;

  public StickerFactory(a_2<Context> contextProvider,
      a_2<PrefsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StickerInstaller get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static StickerFactory create(a_2<Context> contextProvider,
      a_2<PrefsStore> settingsProvider) {
    return new StickerFactory(contextProvider, settingsProvider);
  }

  public static StickerInstaller newInstance(Context context, PrefsStore settings) {
    return new StickerInstaller(context, settings);
  }
}
