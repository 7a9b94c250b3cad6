/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginConfigActivity; the
 * nested factory creates it from that activity instance.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.login.config.LoginConfigActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginConfigActivitySubcomponent extends AndroidInjector<LoginConfigActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginConfigActivity> {
  }
}
