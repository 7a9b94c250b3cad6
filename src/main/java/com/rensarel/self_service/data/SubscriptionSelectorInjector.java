package com.rensarel.self_service.data;

import com.rensarel.self_service.helpers.StringProvider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionSelectorInjector {
  public static void injectUserSettings(SubscriptionSelector instance, StringProvider userSettings) {
    instance.userSettings = userSettings;
  }
}
