/*
 * Dagger subcomponent whose injector fills the injected fields of a RecoverCredentialsActivity;
 * the nested factory creates it from that activity instance passed in.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.login.recover.RecoverCredentialsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RecoverCredentialsActivitySubcomponent extends AndroidInjector<RecoverCredentialsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecoverCredentialsActivity> {
  }
}
