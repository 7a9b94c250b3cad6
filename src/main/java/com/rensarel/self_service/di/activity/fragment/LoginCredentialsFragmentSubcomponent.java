/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginCredentialsFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.auth.LoginCredentialsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginCredentialsFragmentSubcomponent extends AndroidInjector<LoginCredentialsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginCredentialsFragment> {
  }
}
