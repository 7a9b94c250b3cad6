/*
 * Dagger subcomponent whose injector fills the injected fields of an AppSettingsFragment; the
 * nested factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.AppSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppSettingsFragmentSubcomponent extends AndroidInjector<AppSettingsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppSettingsFragment> {
  }
}
