/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginFingerprintFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.fragment;

import com.rensarel.self_service.ui.login.auth.LoginFingerprintFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginAuthFragmentSubcomponent extends AndroidInjector<LoginFingerprintFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginFingerprintFragment> {
  }
}
