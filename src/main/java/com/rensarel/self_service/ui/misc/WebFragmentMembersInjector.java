package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class WebFragmentMembersInjector {
  public static void injectNavigator(WebFragment instance, PopupManager navigator) {
    instance.navigator = navigator;
  }
}
