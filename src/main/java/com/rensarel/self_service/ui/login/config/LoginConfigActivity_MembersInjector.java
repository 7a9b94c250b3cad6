package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.session.SessionManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginConfigActivity_MembersInjector {
  public static void injectLoginManager(LoginConfigActivity instance,
      SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
