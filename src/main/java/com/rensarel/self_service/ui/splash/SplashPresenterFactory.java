package com.rensarel.self_service.ui.splash;

import android.content.Context;

import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.misc.ServiceRequirementsManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.prefs.PrefsStore;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ServiceRequirementsManager> requirementsManagerProvider;

  private final Provider<KeyCipher> keyCipherProvider;

  private final Provider<PrefsStore> prefsProvider;

  private final Provider<Context> contextProvider;

  public SplashPresenterFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceRequirementsManager> requirementsManagerProvider,
      Provider<KeyCipher> keyCipherProvider, Provider<PrefsStore> prefsProvider,
      Provider<Context> contextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.requirementsManagerProvider = requirementsManagerProvider;
    this.keyCipherProvider = keyCipherProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(sessionManagerProvider.get(), requirementsManagerProvider.get(), keyCipherProvider.get(), prefsProvider.get(), contextProvider.get());
  }

  public static SplashPresenterFactory create(Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceRequirementsManager> requirementsManagerProvider,
      Provider<KeyCipher> keyCipherProvider, Provider<PrefsStore> prefsProvider,
      Provider<Context> contextProvider) {
    return new SplashPresenterFactory(sessionManagerProvider, requirementsManagerProvider, keyCipherProvider, prefsProvider, contextProvider);
  }

  public static SplashPresenter newInstance(SessionManager authService,
      ServiceRequirementsManager requirementsManager, KeyCipher versionChecker,
      PrefsStore preferences, Context context) {
    return new SplashPresenter(authService, requirementsManager, versionChecker, preferences, context);
  }
}
