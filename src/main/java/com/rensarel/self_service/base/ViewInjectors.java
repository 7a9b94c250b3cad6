package com.rensarel.self_service.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.rensarel.self_service.tracking.AnalyticsTracker;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ViewInjectors {
  public static <VM extends ViewModel, B extends ViewDataBinding> void injectPaymentViewModel(
      ViewModelFragment<VM, B> instance, AnalyticsTracker paymentViewModel) {
    instance.tracker = paymentViewModel;
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectViewModelHolder(
      ViewModelFragment<VM, B> instance, ViewModelFactory2<VM> viewModelHolder) {
    instance.viewModelFactory = viewModelHolder;
  }
}
