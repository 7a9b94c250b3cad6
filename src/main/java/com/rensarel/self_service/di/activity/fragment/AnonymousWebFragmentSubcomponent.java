/*
 * Dagger subcomponent whose injector fills the injected fields of a WebFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.misc.WebFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AnonymousWebFragmentSubcomponent extends AndroidInjector<WebFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WebFragment> {
  }
}
