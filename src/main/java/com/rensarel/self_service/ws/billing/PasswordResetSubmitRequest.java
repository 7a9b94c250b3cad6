package com.rensarel.self_service.ws.billing;

/**
 * Sets a new password with the token from the reset link.
 */
public class PasswordResetSubmitRequest {
    public final String token;
    public final String password;

    public PasswordResetSubmitRequest(String token, String password) {
        this.token = token;
        this.password = password;
    }
}
