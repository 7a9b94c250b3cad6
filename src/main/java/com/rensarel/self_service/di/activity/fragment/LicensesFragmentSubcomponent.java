/*
 * Dagger subcomponent whose injector fills the injected fields of a LicensesFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.LicensesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LicensesFragmentSubcomponent extends AndroidInjector<LicensesFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LicensesFragment> {
  }
}
