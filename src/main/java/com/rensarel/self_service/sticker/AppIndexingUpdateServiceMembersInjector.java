package com.rensarel.self_service.sticker;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class AppIndexingUpdateServiceMembersInjector {
  public static void injectService(AppIndexingUpdateService instance,
      StickerInstaller stickerService) {
    instance.stickerService = stickerService;
  }
}
