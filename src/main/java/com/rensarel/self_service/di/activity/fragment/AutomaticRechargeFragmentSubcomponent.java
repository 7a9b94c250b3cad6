/*
 * Dagger subcomponent whose injector fills the injected fields of an AutomaticRechargeFragment;
 * the nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutomaticRechargeFragmentSubcomponent extends AndroidInjector<AutomaticRechargeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AutomaticRechargeFragment> {
  }
}
