/*
 * Picks the subscription store for a session from how the user logged in.
 */
package com.rensarel.self_service.di.module;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.DefaultSubscriptionStorage;
import com.rensarel.self_service.session.PreferencesSubscriptionStorage;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;

public class SessionModule {

    SubscriptionStorage createSession(
            UserSession loginSettings,
            PrefsStore prefs
    ) {
        // Demo logins get a DefaultSubscriptionStorage, which takes no PrefsStore; every other
        // login type gets one backed by prefs.
        if (loginSettings.getLoginType() == UserSession.LoginType.DEMO)
            return new DefaultSubscriptionStorage();
        return new PreferencesSubscriptionStorage(prefs);
    }

}
