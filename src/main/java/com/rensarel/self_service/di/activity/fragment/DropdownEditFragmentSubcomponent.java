/*
 * Dagger subcomponent whose injector fills the injected fields of a DropdownEditFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.fieldedit.DropdownEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DropdownEditFragmentSubcomponent extends AndroidInjector<DropdownEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DropdownEditFragment> {
  }
}
