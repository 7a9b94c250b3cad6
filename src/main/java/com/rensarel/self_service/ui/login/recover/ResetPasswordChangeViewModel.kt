/*
 * Backs the password-change form. Two text watchers copy the typed passwords into fields and reset
 * their error flags. Submitting from the button or the keyboard's done action validates both
 * fields before sending. Results reach the screen through LiveData and through the navigator that
 * the fragment stores in data. A submit runs the startup task, then sends the reset token with the
 * new password, with loading raised in between. Success tracks an event and notifies the
 * navigator, while errors go to the popup manager. Construction also starts clearing the
 * configured user in the background.
 */
package com.rensarel.self_service.ui.login.recover

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.rensarel.self_service.R
import com.rensarel.self_service.tracking.AnalyticsTracker
import com.rensarel.self_service.base.DisposableViewModel
import com.rensarel.self_service.util.InputTextWatcher
import com.rensarel.self_service.helpers.AppUtils
import com.rensarel.self_service.helpers.StringProvider
import com.rensarel.self_service.misc.PopupManager
import com.rensarel.self_service.misc.StartupTask
import com.rensarel.self_service.session.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ResetPasswordChangeViewModel(
    stringResources: StringProvider,
    private val tracker: AnalyticsTracker,
    private val googleApiHelper: StartupTask,
    private val authenticationManager: SessionManager,
    private val popupManager: PopupManager

) : DisposableViewModel<ResetPasswordChangeViewModel.ResetPasswordNavigator>() {

    interface ResetPasswordNavigator {
        fun focusRepeatPassword()
        fun focusPasswordField()
        fun onPasswordChanged()

    }
    var resetToken: String? = null

    val loading = MutableLiveData<Boolean>()

    val title = MutableLiveData<String>()
    val passwordValid = MutableLiveData<Boolean>()

    var newPassword = ""
    val passwordWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            newPassword = s.toString()
            // Typing clears any error shown. Validation can set the flag false again on the next
            // submit.
            passwordValid.value = true
        }
    }


    val repeatTitle = MutableLiveData<String>()
    val repeatValid = MutableLiveData<Boolean>()

    var repeatPassword = ""
    val repeatWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            repeatPassword = s.toString()
            repeatValid.value = true
        }
    }

    val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitIfValid()
        }
        // Returning false leaves the action unconsumed, so default handling still runs after a
        // submit attempt.
        false
    }

    init {
        // Runs on an IO thread and ignores the result. The disposable goes to addDisposable with
        // the others.
        val clearConfigUserDisposable = authenticationManager.clearConfiguredUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        addDisposable(clearConfigUserDisposable)
        title.value = stringResources.getString(R.string.submit_reset_password_success_title)
        passwordValid.value = true
        repeatTitle.value = stringResources.getString(R.string.submit_reset_password_success_repeat_title)
        repeatValid.value = true
        // Loading has to start at false, because submitIfValid only proceeds when it is exactly
        // false.
        loading.value = false
    }

    /**
     * Loading is set on subscribe and cleared in doFinally, so it returns to false after success,
     * error or disposal.
     */
    private fun requestPasswordReset(): Disposable {
        return googleApiHelper.start()
            .doOnSubscribe { loading.value = true }
            .andThen(authenticationManager.submitPasswordReset(resetToken, newPassword))
            .doFinally { loading.value = false }
            .subscribe({
                tracker.trackEvent("Indtast_ny_adgangskode")
                data?.onPasswordChanged()
            }, popupManager::reportError)
    }

    private fun submitIfValid() {
        if (!validateInputs()) return
        // This blocks a second request while one is in flight, and it also blocks when loading is
        // null.
        if (loading.value != false) return
        addDisposable(requestPasswordReset())
    }




    private fun validateInputs(): Boolean {
        // The minimum is eight characters: "abc12345" passes, while "abc1234" fails and focuses
        // the password field.
        if (newPassword.isEmpty() || newPassword.length < 8) {
            passwordValid.value = false
            data?.focusPasswordField()
            return false
        }
        // This is checked only once the first password passes, so at most one field shows an error
        // per submit.
        if (repeatPassword.isEmpty() || repeatPassword != newPassword) {
            repeatValid.value = false
            data?.focusRepeatPassword()
            return false
        }
        return true
    }
    fun onSubmit(view: View) {
        AppUtils.hideKeyboard(view)
        submitIfValid()
    }
}
