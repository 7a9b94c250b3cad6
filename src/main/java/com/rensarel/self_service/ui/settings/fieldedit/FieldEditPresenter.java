/*
 * Base presenter for screens that edit a single field. Two text watchers copy the typed text into
 * currentValue and confirmValue and clear any shown error. onSaveClicked runs the subclass's
 * validate and then subscribes to its buildSaveCompletable, raising loading while the save runs.
 * On success it tracks the save and calls the navigator's goBack. On failure it logs, then reports
 * the error unless handleSaveError claims it. Labels, input types and the confirm option come from
 * getters with defaults that subclasses override.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.util.InputTextWatcher;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class FieldEditPresenter extends DisposableViewModel<FieldEditPresenter.FieldEditNavigator> {
    private final PopupManager errorHandler;
    protected final StringProvider resources;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<String> confirmError = new MutableLiveData<>();
    /**
     * The error is cleared only when one is set, which avoids an extra LiveData emission. The text
     * is then stored for validate and buildSaveCompletable to read.
     */
    private final InputTextWatcher valueWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (FieldEditPresenter.this.error.getValue() != null) {
                FieldEditPresenter.this.error.setValue(null);
            }

            FieldEditPresenter.this.currentValue = editable.toString();
        }
    };
    private final InputTextWatcher confirmWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (FieldEditPresenter.this.confirmError.getValue() != null) {
                FieldEditPresenter.this.confirmError.setValue(null);
            }

            FieldEditPresenter.this.confirmValue = editable.toString();
        }
    };
    /**
     * Both values stay null until the first text change, so saving a field that was never touched
     * passes null to the subclass checks.
     */
    private String currentValue;
    private String confirmValue;

    FieldEditPresenter(PopupManager errorHandler, StringProvider resources) {
        this.errorHandler = errorHandler;
        this.resources = resources;
    }

    /**
     * The parameter exists only to fit doOnSubscribe's consumer type. postValue queues the update
     * to the main thread instead of setting it at once.
     */
    private void showLoading(Disposable disposable) throws Exception {
        this.loading.postValue(true);
    }

    private void hideLoading() throws Exception {
        this.loading.postValue(false);
    }

    private void onSaveSuccess() throws Exception {
        this.trackSave();
        if (this.getData() != null) {
            this.getData().goBack();
        }

    }

    private void onSaveError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error while saving data in %s:", new Object[]{this.getClass().getSimpleName()});
        if (!this.handleSaveError(throwable)) {
            this.errorHandler.reportError(throwable);
        }

    }

    /**
     * Failed validation only sets error LiveData and starts no request. The loading state is not
     * checked here, so each valid tap adds another save subscription.
     */
    public final void onSaveClicked(View view) {
        if (this.validate()) {
            // observeOn comes before doFinally and subscribe, so hideLoading, onSaveSuccess and
            // onSaveError all run on the main thread, where goBack reaches the activity.
            this.addDisposable(this.buildSaveCompletable().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showLoading).doFinally(this::hideLoading).subscribe(this::onSaveSuccess, this::onSaveError));
        }
    }

    protected abstract Completable buildSaveCompletable();

    protected abstract void trackSave();

    protected abstract boolean validate();

    /**
     * Return true when the subclass has shown its own message; false sends the throwable to
     * reportError.
     */
    protected abstract boolean handleSaveError(Throwable throwable);

    public String getValueLabel() {
        return null;
    }

    /**
     * Default input type for screens that do not override it.
     */
    public int getInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    public String getConfirmButtonText() {
        return this.resources.getString(R.string.confirm);
    }

    public abstract String getTitle();

    public boolean isContactField() {
        return false;
    }

    public String getConfirmLabel() {
        return null;
    }

    public int getConfirmInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    /**
     * Subclasses that return true also check confirmValue in validate.
     */
    public boolean needsConfirm() {
        return false;
    }

    public final MutableLiveData<String> getError() {
        return this.error;
    }

    String getCurrentValue() {
        return this.currentValue;
    }

    public final TextWatcher getValueWatcher() {
        return this.valueWatcher;
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<String> getConfirmError() {
        return this.confirmError;
    }

    String getConfirmValue() {
        return this.confirmValue;
    }

    public final TextWatcher getConfirmWatcher() {
        return this.confirmWatcher;
    }


    public interface FieldEditNavigator {
        void goBack();
    }
}
