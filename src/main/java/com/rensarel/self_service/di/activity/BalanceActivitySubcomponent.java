/*
 * Dagger subcomponent injecting a BalanceActivity's fields; the nested factory builds one injector
 * from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.balance.BalanceActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BalanceActivitySubcomponent extends AndroidInjector<BalanceActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BalanceActivity> {
  }
}
