/*
 * Dagger subcomponent injecting a LogoutFragment's fields; the nested factory builds one injector
 * from the fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.LogoutFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LogoutFragmentSubcomponent extends AndroidInjector<LogoutFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LogoutFragment> {
  }
}
