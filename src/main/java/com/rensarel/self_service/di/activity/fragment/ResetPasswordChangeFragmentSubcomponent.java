/*
 * Dagger subcomponent whose injector fills the injected fields of a ResetPasswordChangeFragment;
 * the nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResetPasswordChangeFragmentSubcomponent extends AndroidInjector<ResetPasswordChangeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetPasswordChangeFragment> {
  }
}
