/*
 * Dagger subcomponent whose injector fills the injected fields of a ResetPasswordRequestFragment;
 * the nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResetPasswordRequestFragmentSubcomponent extends AndroidInjector<ResetPasswordRequestFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetPasswordRequestFragment> {
  }
}
