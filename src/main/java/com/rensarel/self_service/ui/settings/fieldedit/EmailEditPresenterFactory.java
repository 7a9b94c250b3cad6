package com.rensarel.self_service.ui.settings.fieldedit;

import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class EmailEditPresenterFactory implements Factory<EmailEditPresenter> {
    private final Provider<ProfileRepository> repositoryProvider;

    private final Provider<PopupManager> errorHandlerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<StringProvider> resourcesProvider;

    public EmailEditPresenterFactory(
            Provider<ProfileRepository> repositoryProvider,
            Provider<PopupManager> errorHandlerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<StringProvider> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static EmailEditPresenterFactory create(
            Provider<ProfileRepository> repositoryProvider,
            Provider<PopupManager> errorHandlerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<StringProvider> resourcesProvider) {
        return new EmailEditPresenterFactory(
                repositoryProvider, errorHandlerProvider, analyticsProvider, resourcesProvider);
    }

    public static EmailEditPresenter newInstance(
            ProfileRepository profileRepository,
            PopupManager errorHandler,
            AnalyticsTracker analytics,
            StringProvider resources) {
        return new EmailEditPresenter(profileRepository, errorHandler, analytics, resources);
    }

    @Override
    public EmailEditPresenter get() {
        return newInstance(repositoryProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), resourcesProvider.get());
    }
}
