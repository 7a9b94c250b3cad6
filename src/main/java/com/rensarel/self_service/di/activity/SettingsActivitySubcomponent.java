/*
 * Dagger subcomponent injecting a SettingsActivity's fields; the nested factory builds one
 * injector from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.settings.SettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsActivity> {
  }
}
