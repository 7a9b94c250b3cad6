/*
 * Dagger subcomponent whose injector fills the injected fields of a PhoneEditFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhoneEditFragmentSubcomponent extends AndroidInjector<PhoneEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PhoneEditFragment> {
  }
}
