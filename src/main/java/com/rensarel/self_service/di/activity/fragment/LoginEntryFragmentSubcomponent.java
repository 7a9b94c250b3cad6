/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginAuthInitializerFragment;
 * the nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.auth.LoginAuthInitializerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginEntryFragmentSubcomponent extends AndroidInjector<LoginAuthInitializerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginAuthInitializerFragment> {
  }
}
