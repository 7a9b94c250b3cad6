/*
 * Dagger subcomponent whose injector fills the injected fields of an EmailEditFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.settings.fieldedit.EmailEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EmailEditFragmentSubcomponent extends AndroidInjector<EmailEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmailEditFragment> {
  }
}
