/*
 * Dagger subcomponent injecting a PdfRenderActivity's fields; the nested factory builds one
 * injector from the activity instance it receives.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.misc.PdfRenderActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PdfRenderActivitySubcomponent extends AndroidInjector<PdfRenderActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PdfRenderActivity> {
  }
}
