package com.rensarel.self_service.di.module;

import android.app.Application;

import com.rensarel.self_service.tracking.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideInjectorBuilderFactory implements Factory<AnalyticsTracker.TrackingBackend> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideInjectorBuilderFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker.TrackingBackend get() {
    return proxyProvideInjectorBuilder(module, applicationProvider.get());
  }

  public static ProvideInjectorBuilderFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideInjectorBuilderFactory(module, applicationProvider);
  }

  public static AnalyticsTracker.TrackingBackend proxyProvideInjectorBuilder(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideInjectorBuilder(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
