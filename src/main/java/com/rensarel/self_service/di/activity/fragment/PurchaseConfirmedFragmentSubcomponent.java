/*
 * Dagger subcomponent whose injector fills the injected fields of a PurchaseConfirmedFragment; the
 * nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.balance.confirmation.PurchaseConfirmedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PurchaseConfirmedFragmentSubcomponent extends AndroidInjector<PurchaseConfirmedFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PurchaseConfirmedFragment> {
  }
}
