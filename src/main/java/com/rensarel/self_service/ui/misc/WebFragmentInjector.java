package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class WebFragmentInjector {
  public static void injectErrorDisplay(WebFragment2 instance, PopupManager errorDisplay) {
    instance.errorDisplay = errorDisplay;
  }
}
