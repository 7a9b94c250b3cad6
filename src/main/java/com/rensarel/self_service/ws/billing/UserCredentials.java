package com.rensarel.self_service.ws.billing;

/**
 * Password reset request: the account's phone number and the language the reset message is sent in.
 */
public class UserCredentials {
    public final String number;
    public final String language;

    public UserCredentials(String number, String language) {
        this.number = number;
        this.language = language;
    }
}
