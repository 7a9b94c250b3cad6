/*
 * Dagger subcomponent injecting a SplashActivity's fields; the nested factory builds one injector
 * from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {
  }
}
