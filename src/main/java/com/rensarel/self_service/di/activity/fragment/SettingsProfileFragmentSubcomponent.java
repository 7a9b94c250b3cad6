/*
 * Dagger subcomponent whose injector fills the injected fields of a SettingsProfileFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.SettingsProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsProfileFragmentSubcomponent extends AndroidInjector<SettingsProfileFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsProfileFragment> {
  }
}
