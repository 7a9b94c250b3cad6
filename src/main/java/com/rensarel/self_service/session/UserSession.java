/*
 * Contract for a signed-in user: a replaceable access token, a customer id, and a demo or customer
 * login type.
 */
package com.rensarel.self_service.session;

/**
 * 表示已登录用户相关的信息的接口类。
 */
public interface UserSession {
    /** 用户账户类型 */
    enum LoginType {
        /** 演示用户 */
        DEMO,
        /** 普通用户 */
        CUSTOMER
    }

    String getAccessToken();

    void setAccessToken(String accessToken);

    String getCustomerId();

    LoginType getLoginType();
}
