/*
 * Dagger subcomponent injecting a GroupActivity's fields; the nested factory builds one injector
 * from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.group.GroupActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GroupActivitySubcomponent extends AndroidInjector<GroupActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GroupActivity> {
  }
}
