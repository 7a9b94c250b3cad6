/*
 * Dagger subcomponent whose injector fills the injected fields of an AnonymousWebActivity; the
 * nested factory creates it from that activity instance.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.misc.AnonymousWebActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AnonymousWebActivitySubcomponent extends AndroidInjector<AnonymousWebActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AnonymousWebActivity> {
  }
}
