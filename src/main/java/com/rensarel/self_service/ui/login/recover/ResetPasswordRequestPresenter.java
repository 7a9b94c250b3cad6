/*
 * Backs the password reset request form. The watcher keeps the typed value and clears any error on
 * each edit. Submitting from the keyboard's done action or the submit button validates the value
 * before calling the session manager's requestPasswordReset. The request runs on the io scheduler
 * and turns loading on at start and off on failure. On success it asks the attached RequestView to
 * show the confirmation.
 */
package com.rensarel.self_service.ui.login.recover;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.util.InputTextWatcher;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordRequestPresenter
    extends DisposableViewModel<ResetPasswordRequestPresenter.RequestView> {

  /**
   * Every edit overwrites email and clears the error, so a stale message disappears as soon as the
   * user types.
   */
  public final TextWatcher emailWatcher = new InputTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      email = s.toString();
      errorMessage.setValue(null);
    }
  };

  public final TextView.OnEditorActionListener editorActionListener =
      (v,actionId,event) -> this.onEditorAction(v,actionId,event);

  private final SessionManager userRepository;
  private final PopupManager errorHandler;
  private final StringProvider resourceProvider;

  /**
   * Null until the first edit, so submitting before any typing validates a null value.
   */
  private String email;
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private MutableLiveData<String> errorMessage = new MutableLiveData<>();

  ResetPasswordRequestPresenter(SessionManager userRepository, PopupManager errorHandler,
      StringProvider resourceProvider) {
    this.userRepository = userRepository;
    this.errorHandler = errorHandler;
    this.resourceProvider = resourceProvider;
  }

  private Disposable requestPasswordReset() {
    return userRepository.requestPasswordReset(email)
        .doOnSubscribe(disposable -> this.onResetStarted(disposable))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> onResetSuccess(response),
            error -> this.onResetError(error)
        );
  }

  /**
   * Runs on the io thread because doOnSubscribe sits above subscribeOn, hence postValue rather
   * than setValue, which must be called on the main thread.
   */
  private void onResetStarted(Disposable disposable) throws Exception {
    loading.postValue(true);
  }

  /**
   * The response content is not inspected; any success goes straight to the confirmation.
   */
  private void onResetSuccess(UnsubscribeResponse response) throws Exception {
    if (getData() != null) {
      getData().showConfirmation();
    }
  }

  private void onResetError(Throwable error) throws Exception {
    loading.postValue(false);
    errorHandler.reportError(error);
  }

   private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      submit();
    }
    // Returning false leaves the event unconsumed, so the editor's default handling of the action
    // still runs.
    return false;
  }

  private void submit() {
    if (validateEmail()) {
      // Each valid submit starts a new request; earlier ones keep running and stay tracked in the
      // disposables.
      addDisposable(requestPasswordReset());
    }
  }

  private boolean validateEmail() {
    // The entered value is checked with ValidationUtils.isValidCompanyNumber; if it fails, the
    // invalid-username message is posted to errorMessage.
    if (!ValidationUtils.isValidCompanyNumber(email)) {
      errorMessage.setValue(
          resourceProvider.getString(R.string.login_invalid_username_error));
      return false;
    }

    return true;
  }

  public String getEmail() {
    return email;
  }

  public MutableLiveData<String> getErrorMessage() {
    return errorMessage;
  }

  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public void onSubmitClicked(View view) {
    AppUtils.hideKeyboard(view);
    submit();
  }

  public interface RequestView {
    void showConfirmation();
  }
}
