/*
 * Keeps the app's signed-in session. login() calls the authentication API, builds a per-user
 * SessionComponent from the returned user and pushes AUTHENTICATED or DEMO_AUTHENTICATED to a
 * BehaviorSubject that observeState() exposes. While a session is open, activity lifecycle
 * callbacks count started AuthenticatedActivity screens; when the count falls to zero, a demo
 * session ends at once and a customer session ends after a 600-second timer unless a screen starts
 * again. Every logout path ends in logout(), which drops the component and then, in clearSession,
 * publishes UNAUTHENTICATED, unregisters the callbacks, resets the count, clears the credential
 * store and cancels a pending timer.
 */
package com.rensarel.self_service.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.rensarel.self_service.App;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.di.SessionComponent;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.PasswordResetSubmitRequest;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.rensarel.self_service.ws.billing.UserCredentials;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 变更用户会话状态的会话管理器。
 */
public class SessionManager {

    /** 用户自动注销的延迟时长（单位：秒）*/
    private static final int AUTO_LOGOUT_DELAY = 600;
    /**
     * Used to register and unregister the lifecycle callbacks and to get the context for
     * analytics.
     */
    private final Application application;
    private final CbbAuthenticationServiceApi api;
    /**
     * Holds the latest SessionState and is created with UNAUTHENTICATED, so every subscriber gets
     * a value at once.
     */
    private final BehaviorSubject<SessionState> stateSubject;
    /**
     * Cleared by clearSession at the end of each session.
     */
    private final DynamicLinkTracker credentialStore;
    /**
     * Registered in publishLogin and unregistered in clearSession, so starts and stops are only
     * counted while a session is open; only AuthenticatedActivity instances take part.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // empty
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Each authenticated start raises the count and cancels a running auto-logout
            // countdown.
            if (activity instanceof AuthenticatedActivity) {
                onStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // empty
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // empty
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Every authenticated stop cancels the previous logoutDisposable, so at most one chain
            // is held here at a time.
            if (activity instanceof AuthenticatedActivity) {
                if (logoutDisposable != null) {
                    logoutDisposable.dispose();
                }
                scheduleAutoLogout();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // empty
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // empty
        }
    };
    /**
     * Null when no session is open; set by createUserComponent and cleared by clearUserComponent
     * when a logout() Completable runs.
     */
    private SessionComponent userComponent;
    /** 用户登录状态 */
    public enum SessionState {
        /** 未登录 */
        UNAUTHENTICATED,
        /** 已登录 */
        AUTHENTICATED,
        /** 已登录演示模式 */
        DEMO_AUTHENTICATED
    }

    /**
     * Set when the auto-logout timer is subscribed, so onStarted and clearSession can cancel the
     * countdown before it fires.
     */
    private Disposable pendingDisposable;
    /**
     * The whole auto-logout chain from the last scheduleAutoLogout call; it is disposed before a
     * new one is scheduled.
     */
    private Disposable logoutDisposable;
    /**
     * Started minus stopped AuthenticatedActivity screens since the callbacks were registered,
     * reset to 0 in clearSession. Example: two starts give 2, and stopping both reaches 0, which
     * ends or schedules the end of the session.
     */
    private int startedActivityCount;

    SessionManager(Application application, CbbAuthenticationServiceApi api,
                   DynamicLinkTracker credentialStore) {
        this.application = application;
        this.api = api;
        this.stateSubject = BehaviorSubject.createDefault(SessionState.UNAUTHENTICATED);
        this.credentialStore = credentialStore;
    }

    /**
     * 启用用户演示模式。
     */
    public void loginAsDemo() {
        // The demo user is built locally with no API call and reports LoginType.DEMO, so
        // publishLogin emits DEMO_AUTHENTICATED and the last authenticated stop logs it out
        // without delay.
        UserSession demoUser = new UserSession() {
            @Override
            public LoginType getLoginType() {
                return LoginType.DEMO;
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper("DemoUser")
                        .add("id", getCustomerId())
                        .toString();
            }

            @Override
            public String getAccessToken() {
                return "";
            }

            @Override
            public String getCustomerId() {
                return "21210410957680";
            }

            @Override
            public void setAccessToken(String accessToken) {
                // 演示模式不适用。
            }
        };
        Timber.i("Logging in as demo user: %s", demoUser);
        // Built before the state is published, the same order login() uses, so getUserComponent()
        // is already set when observers receive DEMO_AUTHENTICATED.
        createUserComponent(demoUser);
        publishLogin(demoUser);
    }

    /**
     * 注销登录用户。
     *
     * @return 在登录用户成功注销后完成的 completable
     */
    public Completable logout() {
        Timber.i("Logging out...");
        // isDemo is read when logout() is called, not when the Completable runs. For example,
        // logoutRemote builds logout() eagerly inside andThen, so the login type is captured
        // before the remote call. It is false when no component exists.
        boolean isDemo = getUserComponent() != null && getUserComponent().getLoginSettings().getLoginType() == UserSession.LoginType.DEMO;
        // Nothing happens until subscription; then the component is dropped first and clearSession
        // resets the rest.
        return Completable.fromAction(this::clearUserComponent)
                .doOnComplete(() -> clearSession(isDemo));
    }

    /**
     * 用给定用户名申请密码重置。
     *
     * @param email 与账户相关联的用户名（邮箱地址）
     * @return 密码重置请求的响应
     */
    public Single<UnsubscribeResponse> requestPasswordReset(String email) {
        // No schedulers are applied here, so the caller chooses the threads; the request carries
        // the device's current language code.
        return api.resetPassword(new UserCredentials(email, Locale.getDefault().getLanguage()));
    }

    /**
     * 返回一个空的 completable 对象
     *
     * @return 空的 completable
     */
    public Completable emptyCompletable() {
        return Completable.complete();
    }

    /**
     * 提交密码重置所需的验证码。
     *
     * @param email 与账户相关联的用户名（邮箱地址）
     * @param code  提交密码重置所需的验证码
     * @return 提交验证码的响应
     */
    public Single<UnsubscribeResponse> submitPasswordReset(String email, String code) {
        return api.submitResetPassword(new PasswordResetSubmitRequest(email, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新当前登录用户的配置。
     *
     * @return 在完成配置加载或失败时完成的 completable。
     */
    public Completable refreshConfiguration() {
        // getUserComponent() is dereferenced directly, so this needs an open session and throws a
        // NullPointerException at call time without one.
        return getUserComponent()
                .getUserData()
                .loadProfile(true);
    }

    /**
     * 使用提供赋的登录信息登录用户。
     *
     * @param request 登录使用的登录信息
     * @return 在成功/登入或者失败时完成的 completable 对象。
     */
    public Completable login(final LoginCredentials request) {
        Timber.i("Logging in as: %s", request);
        // The API call runs on io. The success steps then run on the main thread in order: build
        // the component, publish the login state, then store the access token, which reads that
        // component. Any error, including one from these steps, goes to onLoginFailed and is still
        // passed on to the subscriber.
        return api.login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::createUserComponent)
                .doOnSuccess(this::publishLogin)
                .flatMapCompletable(this::storeAccessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onLoginFailed);
    }

    /**
     * 登出设置中的用户。
     *
     * @return 一个 completable，当注销完成时触发
     */
    public Completable logoutFromSettings() {
        return logout();
    }

    /**
     * 本地注销登录用户，即调用 {@link #logout()}。
     */
    private Completable logoutLocally() {
        return logout();
    }

    /**
     * 远端注销登录用户，然后将事件转发给 {@link SessionManager#logout()}。
     */
    private Completable logoutRemote() {
        // The token is read when this method is called, and the remote result is ignored. logout()
        // runs only after the remote call completes; if that call fails, the error is passed on
        // and logout() is not run.
        return api.logout(ImmutableMap.of("accessToken", getUserComponent().getLoginSettings().getAccessToken()))
                .subscribeOn(Schedulers.io())
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(logout());
    }

    public Single<AccountsResponse> getAccounts() {
        // Sends the session's access token as a header, so an open session is required.
        ImmutableMap<String, String> headerMap = ImmutableMap.of("accessToken", getUserComponent().getLoginSettings().getAccessToken());
        return api.getAccounts(headerMap, "*");
    }

    /**
     * 在后台发送登录请求，忽略返回的结果，不建立会话。
     *
     * @param credentials 登录用的用户信息。
     * @return 登录请求完成时完成的 completable
     */
    public Completable verifyCredentials(LoginCredentials credentials) {
        // Leaves the component, state and stored token untouched; only the success or failure of
        // the call is reported.
        return api.login(credentials).ignoreElement().subscribeOn(Schedulers.io());
    }

    public Observable<SessionState> observeState() {
        // hide() stops callers from casting back to the subject and pushing states; new
        // subscribers receive the current state first.
        return stateSubject.hide();
    }

    public boolean hasUserComponent() {
        return userComponent != null;
    }

    /** Logs out the configured user, remotely unless it is a demo user. */
    public Completable clearConfiguredUser() {
        Timber.i("Clearing configured user...");
        if (getUserComponent() != null) {
            UserSession session = getUserComponent().getLoginSettings();
            if (session == null || session.getLoginType().equals(UserSession.LoginType.DEMO)) {
                return logoutLocally();
            } else {
                return logoutRemote();
            }
        }
        // With no component there is no token for a remote call, so only the local reset runs.
        return logout();
    }

    public SessionComponent getUserComponent() {
        return userComponent;
    }

    /**
     * 存储登录响应中的访问令牌。
     *
     * @return 已完成的 completable。
     */
    private CompletableSource storeAccessToken(CustomerLogin response) throws Exception {
        // Copies response.accessToken into the login settings of the component that login()
        // created just before this step.
        getUserComponent().getLoginSettings().setAccessToken(response.accessToken);
        return Completable.complete();
    }

    /** 为用户创建会话组件；已存在时调用 {@link #logout()}。 */
    private void createUserComponent(UserSession user) {
        // Only one component exists at a time. If one is already present, the session is cleared
        // first and a new component is built for user.
        if (userComponent == null) {
            SessionComponent.UserComponentBuilder builder = App.getAppComponent().getSessionBuilder();
            builder.setLoginSettings(user);
            userComponent = builder.build();
        }else {
            // logout() runs synchronously when subscribed here: clearUserComponent nulls the field
            // and clearSession unregisters the callbacks. The recursive call then takes the first
            // branch and builds the new component before publishLogin registers the callbacks
            // again.
            logout().subscribe();
            createUserComponent(user);
        }
    }

    /** Removes the user component when the session is closed. */
    private void clearUserComponent() {
        userComponent = null;
    }

    private void publishLogin(UserSession user) {
        SessionState newState = user.getLoginType() == UserSession.LoginType.DEMO
                ? SessionState.DEMO_AUTHENTICATED
                : SessionState.AUTHENTICATED;
        stateSubject.onNext(newState);
        // createUserComponent runs before this and ends any earlier session, whose clearSession
        // unregisters the callbacks, before they are registered here again.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void onLoginFailed(Throwable throwable) throws Exception {
        logout();
    }

    private void onStarted() {
        startedActivityCount += 1;
        disposePendingLogout();
    }

    /**
     * nonAuto receives logout()'s isDemo, so the analytics user id is reset only when the ended
     * session was not a demo one.
     */
    private void clearSession(boolean nonAuto) throws Exception {
        stateSubject.onNext(SessionState.UNAUTHENTICATED);
        if (!nonAuto) {
            FirebaseAnalytics.getInstance(application.getApplicationContext()).setUserId(null);
        }
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        // Resetting to 0 matches the callbacks being unregistered, so the next session counts from
        // zero.
        startedActivityCount = 0;
        credentialStore.clear();
        // Cancels a countdown still running when the session ends another way, so that timer
        // cannot log out a later session.
        disposePendingLogout();
    }

    private void setPendingDisposable(Disposable disposable) throws Exception {
        pendingDisposable = disposable;
    }

    private void disposePendingLogout() {
        // A null or already disposed handle is left as it is.
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
    }

    private void scheduleAutoLogout() {
        // Only the stop that brings the count to 0 ends the session or schedules its end; for
        // example, a count of 2 becomes 1 and nothing is scheduled.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            // Reads the component without a null check; demo sessions end immediately when the
            // last authenticated screen stops.
            if (userComponent.getLoginSettings().getLoginType() == UserSession.LoginType.DEMO) {
                logoutDisposable = logoutLocally().subscribe(() -> {
                });
            } else {
                // Customer sessions wait AUTO_LOGOUT_DELAY (600 seconds) on the main thread.
                // doOnSubscribe hands the timer's disposable to pendingDisposable, so onStarted
                // can cancel it, after which logout() never runs.
                logoutDisposable = Completable.timer(AUTO_LOGOUT_DELAY, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::setPendingDisposable)
                        .andThen(logout())
                        .subscribe(() -> {
                        });
            }
        }
    }

}
