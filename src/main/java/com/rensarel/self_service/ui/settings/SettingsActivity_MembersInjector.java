package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector {
  public static void injectMessageDisplayer(SettingsActivity instance,
      PopupManager messageDisplayer) {
    instance.errorDisplay = messageDisplayer;
  }

  public static void injectUserData(SettingsActivity instance, SubscriptionSelector userData) {
    instance.initializer = userData;
  }
}
