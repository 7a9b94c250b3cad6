package com.rensarel.self_service.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ObservableViewModelFactory<T extends ViewModel> implements Factory<ViewModelFactory2<T>> {
  private final Provider<T> delegate;

  public ObservableViewModelFactory(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public ViewModelFactory2<T> get() {
    return newInstance(delegate);
  }

  public static <T extends ViewModel> ObservableViewModelFactory<T> create(Provider<T> delegate) {
    return new ObservableViewModelFactory<T>(delegate);
  }

  public static <T extends ViewModel> ViewModelFactory2<T> newInstance(Provider<T> delegate) {
    return new ViewModelFactory2<T>(delegate);
  }
}
