/*
 * Dagger subcomponent whose injector fills the injected fields of a DashboardActivity; the nested
 * factory creates it from that activity instance.
 */
package com.rensarel.self_service.di.activity;

import com.rensarel.self_service.ui.dashboard.DashboardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DashboardActivity> {
  }
}
