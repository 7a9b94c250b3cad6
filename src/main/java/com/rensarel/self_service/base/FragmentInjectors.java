package com.rensarel.self_service.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.rensarel.self_service.tracking.AnalyticsTracker;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class FragmentInjectors {
  public static <VM extends ViewModel, B extends ViewDataBinding> void injectPaymentViewModel(
      AuthenticatedFragment<VM, B> instance, AnalyticsTracker paymentViewModel) {
    instance.tracker = paymentViewModel;
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectViewModelHolder(
      AuthenticatedFragment<VM, B> instance, UserViewModelFactory<VM> viewModelHolder) {
    instance.viewModelFactory = viewModelHolder;
  }
}
