/*
 * Defines a per-login dependency scope: its builder takes the UserSession before build(), and the
 * result exposes that session and the profile repository, and can inject App.
 */
package com.rensarel.self_service.di;

import com.rensarel.self_service.App;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.session.UserSession;

public interface SessionComponent {

    interface UserComponentBuilder {
        SessionComponent build();

        UserComponentBuilder setLoginSettings(UserSession loginSettings);
    }

    UserSession getLoginSettings();

    ProfileRepository getUserData();

    void inject(App app);

}
