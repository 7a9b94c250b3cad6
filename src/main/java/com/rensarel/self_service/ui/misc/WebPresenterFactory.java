package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class WebPresenterFactory implements Factory<WebPresenter> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<PopupManager> popupManagerProvider;

    public WebPresenterFactory(Provider<SessionManager> sessionManagerProvider,
                               Provider<PopupManager> popupManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
    }

    @Override
    public WebPresenter get() {
        return newInstance(sessionManagerProvider.get(), popupManagerProvider.get());
    }

    public static WebPresenterFactory create(Provider<SessionManager> sessionManagerProvider,
                                             Provider<PopupManager> popupManagerProvider) {
        return new WebPresenterFactory(sessionManagerProvider, popupManagerProvider);
    }

    public static WebPresenter newInstance(SessionManager sessionManager, PopupManager popupManager) {
        return new WebPresenter(sessionManager, popupManager);
    }
}
