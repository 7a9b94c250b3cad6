/*
 * ViewModel behind GroupActivity. logout runs the session manager's emptyCompletable on an io
 * thread, then on the main thread tells the attached SessionExpiredListener the session has ended.
 * Errors go to PopupManager.reportError. The subscription is kept through addDisposable.
 */
package com.rensarel.self_service.ui.group;

import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupActivityPresenter extends DisposableViewModel<GroupActivityPresenter.SessionExpiredListener> {

    interface SessionExpiredListener {
        void onSessionExpired();
    }

    private SessionManager repository;
    private PopupManager errorHandler;

    GroupActivityPresenter(SessionManager userRepository, PopupManager errorHandler) {
        this.repository = userRepository;
        this.errorHandler = errorHandler;
    }

    private void handleSessionExpired() throws Exception {
        // The listener may have been cleared by the time the logout completes, so a missing
        // listener is skipped.
        if (getData() != null) {
            getData().onSessionExpired();
        }

    }

    void logout() {
        addDisposable(
                repository.emptyCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSessionExpired, errorHandler::reportError)
        );
    }
}
