/*
 * Dagger subcomponent injecting a WebActivity's fields; the nested factory builds the injector
 * from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.misc.WebActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WebActivity> {
  }
}
