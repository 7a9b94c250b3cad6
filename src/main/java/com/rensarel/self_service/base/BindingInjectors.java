package com.rensarel.self_service.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import dagger.android.DispatchingAndroidInjector;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class BindingInjectors {
  public static <VM extends ViewModel, D extends ViewDataBinding> void injectAndroidInjector(
      ViewModelActivity<VM, D> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static <VM extends ViewModel, D extends ViewDataBinding> void injectViewModel(
      ViewModelActivity<VM, D> instance, ViewModelFactory2<VM> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
