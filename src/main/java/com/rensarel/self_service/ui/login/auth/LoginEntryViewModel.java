/*
 * Backs the entry screen with a message and two actions, opening the credentials screen or logging
 * in as demo, both passed on to the presenter. attachPresenter must be called before either action
 * runs.
 */
package com.rensarel.self_service.ui.login.auth;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.session.SessionManager;

public class LoginEntryViewModel extends DisposableViewModel {
    private MutableLiveData<String> message = new MutableLiveData<>();
    private LoginAuthPresenter presenter;
    private final SessionManager repository;

    LoginEntryViewModel(SessionManager repository) {
        this.repository = repository;
    }

    void attachPresenter(LoginAuthPresenter presenter) {
        this.presenter = presenter;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message.setValue(message);
    }

    public void openCredentials() {
        // Pushed with a back stack entry, so Back returns to the entry screen.
        presenter.navigateToCredentials(true);
    }

    public void loginAsDemo() {
        // The repository is switched to demo first; the presenter then completes the login, which
        // leaves the activity.
        repository.loginAsDemo();

        presenter.loginAsDemo();
    }
}
