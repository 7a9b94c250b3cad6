/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginAuthActivity; the nested
 * factory creates it from that activity instance.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginAuthActivitySubcomponent extends AndroidInjector<LoginAuthActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginAuthActivity> {
  }
}
