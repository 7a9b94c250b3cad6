package com.rensarel.self_service.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ObservableViewModelFactory<T extends ViewModel> implements Factory<BasicViewModelFactory<T>> {
  private final Provider<T> delegate;

  public ObservableViewModelFactory(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public BasicViewModelFactory<T> get() {
    return newInstance(delegate);
  }

  public static <T extends ViewModel> ObservableViewModelFactory<T> create(Provider<T> delegate) {
    return new ObservableViewModelFactory<T>(delegate);
  }

  public static <T extends ViewModel> BasicViewModelFactory<T> newInstance(Provider<T> delegate) {
    return new BasicViewModelFactory<T>(delegate);
  }
}
