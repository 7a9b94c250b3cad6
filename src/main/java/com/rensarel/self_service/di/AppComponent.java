/*
 * Defines the app-wide dependency graph: its builder takes the Application, and the built
 * component hands out shared services, injects App, and creates builders for per-login session
 * components.
 */
package com.rensarel.self_service.di;

import android.app.Application;

import com.rensarel.self_service.App;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.tracking.AnalyticsTracker;

public interface AppComponent {

    interface Builder {
        AppComponent build();

        Builder application(Application application);
    }

    PopupManager getMisc();

    PrefsStore getRepository();

    void inject(App app);

    SessionComponent.UserComponentBuilder getSessionBuilder();

    SessionManager getSettingsStore();

    AnalyticsTracker getTracker();

}
