package com.rensarel.self_service.di.module;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateSessionFactory implements Factory<SubscriptionStorage> {
  private final SessionModule module;

  private final Provider<UserSession> loginSettingsProvider;

  private final Provider<PrefsStore> prefsProvider;

  public CreateSessionFactory(SessionModule module, Provider<UserSession> loginSettingsProvider,
      Provider<PrefsStore> prefsProvider) {
    this.module = module;
    this.loginSettingsProvider = loginSettingsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SubscriptionStorage get() {
    return proxyCreateSession(module, loginSettingsProvider.get(), prefsProvider.get());
  }

  public static CreateSessionFactory create(SessionModule module,
      Provider<UserSession> loginSettingsProvider, Provider<PrefsStore> prefsProvider) {
    return new CreateSessionFactory(module, loginSettingsProvider, prefsProvider);
  }

  public static SubscriptionStorage proxyCreateSession(SessionModule instance,
      UserSession loginSettings, PrefsStore prefs) {
    return Preconditions.checkNotNull(instance.createSession(loginSettings, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
