/*
 * Dagger subcomponent whose injector fills the injected fields of a CreditCardFragment; the nested
 * factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CreditCardFragmentSubcomponent extends AndroidInjector<CreditCardFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CreditCardFragment> {
  }
}
