/*
 * Dagger subcomponent injecting a GroupFragment's fields; the nested factory builds one injector
 * from the fragment instance it receives.
 */
package com.rensarel.self_service.di.fragment;

import com.rensarel.self_service.ui.group.GroupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GroupFragmentSubcomponent extends AndroidInjector<GroupFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GroupFragment> {
  }
}
