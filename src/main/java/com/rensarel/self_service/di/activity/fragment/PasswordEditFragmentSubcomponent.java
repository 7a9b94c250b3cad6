/*
 * Dagger subcomponent whose injector fills the injected fields of a PasswordEditFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PasswordEditFragmentSubcomponent extends AndroidInjector<PasswordEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PasswordEditFragment> {
  }
}
