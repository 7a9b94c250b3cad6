/*
 * Dagger subcomponent that injects the members of AppIndexingUpdateService; its nested factory
 * takes the service instance and builds the injector for it.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.sticker.AppIndexingUpdateService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppIndexingUpdateServiceSubcomponent extends AndroidInjector<AppIndexingUpdateService> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppIndexingUpdateService> {
  }
}
