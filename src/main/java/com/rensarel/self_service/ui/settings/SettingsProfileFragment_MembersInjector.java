package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsProfileFragment_MembersInjector {
  public static void injectPermissionRequester(SettingsProfileFragment instance,
      PrefsStore permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectMessageDisplayer(SettingsProfileFragment instance,
      PopupManager messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectLoginInfo(SettingsProfileFragment instance, UserSession loginInfo) {
    instance.loginInfo = loginInfo;
  }
}
