/*
 * Dagger subcomponent whose injector fills the injected fields of a
 * LoginFingerprintConfigFragment; the nested factory creates the injector from that fragment
 * instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FingerprintConfigFragmentSubcomponent extends AndroidInjector<LoginFingerprintConfigFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginFingerprintConfigFragment> {
  }
}
