/*
 * Dagger subcomponent whose injector fills the injected fields of a PaymentChooseFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.balance.payment.PaymentChooseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentChooseFragmentSubcomponent extends AndroidInjector<PaymentChooseFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentChooseFragment> {
  }
}
