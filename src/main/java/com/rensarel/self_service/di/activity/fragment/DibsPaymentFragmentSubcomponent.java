/*
 * Dagger subcomponent whose injector fills the injected fields of a DibsPaymentFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DibsPaymentFragmentSubcomponent extends AndroidInjector<DibsPaymentFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DibsPaymentFragment> {
  }
}
