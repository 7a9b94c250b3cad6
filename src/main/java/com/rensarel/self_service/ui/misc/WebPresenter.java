/*
 * Backs WebFragment2. A session refresh ends the current session through
 * SessionManager.logoutFromSettings on an IO thread. Back on the main thread, it shows an
 * access-token-expired popup and asks the navigator to log out. Back, forward and close requests
 * go straight to the navigator set with setData.
 */
package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebPresenter extends DisposableViewModel<WebPresenter.WebNavigator>
{
    private final SessionManager repository;
    private final PopupManager errorDisplay;

    WebPresenter(SessionManager repository, PopupManager errorDisplay)
    {
        this.repository = repository;
        this.errorDisplay = errorDisplay;
    }

    /**
     * Runs on the main thread after the logout completes. The popup is always shown, but logout is
     * requested only while a navigator is set.
     */
    private void handleTokenExpired() throws Exception
    {
        errorDisplay.showErrorRes(R.string.error_accesstoken_expired_title, R.string.error_accesstoken_expired_message);

        if (getData() != null)
        {
            getData().logout();
        }
    }

    /**
     * Ends the session rather than renewing it. Failures go to errorDisplay, and the subscription
     * is kept in the disposables.
     */
    void refreshSession()
    {
        addDisposable(repository.logoutFromSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleTokenExpired,
                        errorDisplay::reportError));
    }

    /**
     * Requires a navigator set through setData before it is called; onBack and onForward below
     * have the same requirement.
     */
    public void onClose()
    {
        getData().close();
    }

    public void onBack()
    {
        getData().goBack();
    }

    public void onForward()
    {
        getData().goForward();
    }

    /**
     * Implemented by WebFragment2, which acts on its WebView and hosting activity.
     */
    public interface WebNavigator
    {
        void goBack();

        void goForward();

        void logout();

        void close();
    }
}
