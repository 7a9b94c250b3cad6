/*
 * Dagger subcomponent injecting a BalanceFragment's fields; the nested factory builds one injector
 * from the fragment instance it receives.
 */
package com.rensarel.self_service.di.fragment;

import com.rensarel.self_service.ui.balance.BalanceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BalanceFragmentSubcomponent extends AndroidInjector<BalanceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BalanceFragment> {
  }
}
