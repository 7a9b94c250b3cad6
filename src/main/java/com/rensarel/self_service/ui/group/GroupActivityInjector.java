package com.rensarel.self_service.ui.group;

import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class GroupActivityInjector {
  public static void injectErrorHandler(GroupActivity instance,
      PopupManager errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
