package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class WebPresenterFactory implements c_2<WebPresenter> {
    private final a_2<SessionManager> sessionManagerProvider;

    private final a_2<PopupManager> popupManagerProvider;

    public WebPresenterFactory(a_2<SessionManager> sessionManagerProvider,
                               a_2<PopupManager> popupManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
    }

    @Override
    public WebPresenter get() {
        return newInstance(sessionManagerProvider.get(), popupManagerProvider.get());
    }

    public static WebPresenterFactory create(a_2<SessionManager> sessionManagerProvider,
                                             a_2<PopupManager> popupManagerProvider) {
        return new WebPresenterFactory(sessionManagerProvider, popupManagerProvider);
    }

    public static WebPresenter newInstance(SessionManager sessionManager, PopupManager popupManager) {
        return new WebPresenter(sessionManager, popupManager);
    }
}
