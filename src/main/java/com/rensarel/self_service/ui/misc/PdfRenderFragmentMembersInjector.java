package com.rensarel.self_service.ui.misc;

import javax.annotation.processing.Generated;

import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;

import okhttp3.OkHttpClient;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class PdfRenderFragmentMembersInjector {
  public static void injectNavigator(PdfRenderFragment instance, PopupManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectHttpClient(PdfRenderFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectSession(PdfRenderFragment instance, UserSession session) {
    instance.session = session;
  }
}
