/*
 * Dagger subcomponent whose injector fills the injected fields of a FieldEditFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.fieldedit.FieldEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FieldEditFragmentSubcomponent extends AndroidInjector<FieldEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FieldEditFragment> {
  }
}
