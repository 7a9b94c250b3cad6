/*
 * Dagger subcomponent whose injector fills the injected fields of a WebFragment2; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.misc.WebFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment2> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WebFragment2> {
  }
}
