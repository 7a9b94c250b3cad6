/*
 * Dagger subcomponent whose injector fills the injected fields of a SubscriptionConfigFragment;
 * the nested factory creates the injector from that fragment instance it receives.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.login.config.SubscriptionConfigFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginConfigLoaderFragmentSubcomponent extends AndroidInjector<SubscriptionConfigFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SubscriptionConfigFragment> {
  }
}
