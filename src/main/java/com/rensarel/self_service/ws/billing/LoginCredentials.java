/*
 * Serializable bundle of username, password and login type used to start a login. The login type
 * is transient, and toString prints the password only as asterisks.
 */
package com.rensarel.self_service.ws.billing;

import com.rensarel.self_service.session.UserSession;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.Serializable;

public class LoginCredentials implements Serializable {

    public final String username;
    public final String password;
    /**
     * Transient, so Java serialization skips it and a deserialized instance has null here; Gson
     * also skips transient fields by default.
     */
    public final transient UserSession.LoginType loginType;

    public LoginCredentials(String username, String password, UserSession.LoginType loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("username", username)
                .add("password", Strings.repeat("*", password.length()))
                .add("loginType", loginType)
                .toString();
    }
}
