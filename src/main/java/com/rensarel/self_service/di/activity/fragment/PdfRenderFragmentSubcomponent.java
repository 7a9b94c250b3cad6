/*
 * Dagger subcomponent whose injector fills the injected fields of a PdfRenderFragment; the nested
 * factory creates it from that fragment instance.
 */
package com.rensarel.self_service.di.activity.fragment;

import com.rensarel.self_service.ui.misc.PdfRenderFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PdfRenderFragmentSubcomponent extends AndroidInjector<PdfRenderFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PdfRenderFragment> {
  }
}
