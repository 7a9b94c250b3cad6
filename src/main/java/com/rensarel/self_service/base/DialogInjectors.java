package com.rensarel.self_service.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import dagger.android.DispatchingAndroidInjector;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DialogInjectors {
  public static <VM extends ViewModel, D extends ViewDataBinding> void injectAndroidInjector(
      AuthenticatedActivity<VM, D> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static <VM extends ViewModel, D extends ViewDataBinding> void injectViewModel(
      AuthenticatedActivity<VM, D> instance, UserViewModelFactory<VM> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
