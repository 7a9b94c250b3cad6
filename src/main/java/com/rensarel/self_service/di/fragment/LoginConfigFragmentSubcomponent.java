/*
 * Dagger subcomponent whose injector fills the injected fields of a LoginConfigLoaderFragment; the
 * nested factory creates it from that fragment instance passed in.
 */
package com.rensarel.self_service.di.fragment;

import com.rensarel.self_service.ui.login.config.LoginConfigLoaderFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginConfigFragmentSubcomponent extends AndroidInjector<LoginConfigLoaderFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginConfigLoaderFragment> {
  }
}
