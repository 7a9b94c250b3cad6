package com.rensarel.self_service.ui.group;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class GroupListPresenterFactory implements Factory<GroupListPresenter> {
  private final Provider<StringProvider> resourcesProvider;

  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<PrefsStore> accountRepositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<SubscriptionSelector> groupRepositoryProvider;

  private final Provider<UserSession> sessionManagerProvider;

  private final Provider<SessionManager> userRepositoryProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  public GroupListPresenterFactory(Provider<StringProvider> resourcesProvider,
      Provider<CbbServiceApi> apiProvider, Provider<PrefsStore> accountRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<SubscriptionSelector> groupRepositoryProvider,
      Provider<UserSession> sessionManagerProvider, Provider<SessionManager> userRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GroupListPresenter get() {
    return newInstance(resourcesProvider.get(), apiProvider.get(), accountRepositoryProvider.get(), errorHandlerProvider.get(), groupRepositoryProvider.get(), sessionManagerProvider.get(), userRepositoryProvider.get(), navigatorProvider.get());
  }

  public static GroupListPresenterFactory create(Provider<StringProvider> resourcesProvider,
      Provider<CbbServiceApi> apiProvider, Provider<PrefsStore> accountRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<SubscriptionSelector> groupRepositoryProvider,
      Provider<UserSession> sessionManagerProvider, Provider<SessionManager> userRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    return new GroupListPresenterFactory(resourcesProvider, apiProvider, accountRepositoryProvider, errorHandlerProvider, groupRepositoryProvider, sessionManagerProvider, userRepositoryProvider, navigatorProvider);
  }

  public static GroupListPresenter newInstance(StringProvider resources, CbbServiceApi api,
      PrefsStore accountRepository, PopupManager errorHandler,
      SubscriptionSelector groupRepository, UserSession sessionManager,
      SessionManager userRepository, AnalyticsTracker tracker) {
    return new GroupListPresenter(resources, api, accountRepository, errorHandler, groupRepository, sessionManager, userRepository, tracker);
  }
}
