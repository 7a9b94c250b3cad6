package com.rensarel.self_service.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ViewModelFactory<T extends ViewModel> implements Factory<UserViewModelFactory<T>> {
  private final Provider<T> delegate;

  public ViewModelFactory(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public UserViewModelFactory<T> get() {
    return newInstance(delegate);
  }

  public static <T extends ViewModel> ViewModelFactory<T> create(Provider<T> delegate) {
    return new ViewModelFactory<T>(delegate);
  }

  public static <T extends ViewModel> UserViewModelFactory<T> newInstance(Provider<T> delegate) {
    return new UserViewModelFactory<T>(delegate);
  }
}
