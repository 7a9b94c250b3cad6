package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.o;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.util.InputTextWatcher;

import e.b.y.b_2;

import timber.log.Timber;

/**
 * Base for single-field edit screens. It keeps the typed value and an optional confirmation, and
 * runs validate, save and trackSave in that order. Subclasses supply the save call, the checks and
 * the texts.
 */
public abstract class FieldEditPresenter extends DisposableViewModel<FieldEditPresenter.FieldEditNavigator> {
    private final PopupManager errorHandler;
    protected final StringProvider resources;
    private final o<Boolean> loading = new o<>();
    private final o<String> error = new o<>();
    private final o<String> confirmError = new o<>();
    /**
     * The error is cleared only when one is set, so ordinary typing causes no extra updates. Both
     * values stay null until the first edit.
     */
    private final InputTextWatcher valueWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (FieldEditPresenter.this.error.d() != null) {
                FieldEditPresenter.this.error.j(null);
            }

            FieldEditPresenter.this.currentValue = editable.toString();
        }
    };
    private final InputTextWatcher confirmWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (FieldEditPresenter.this.confirmError.d() != null) {
                FieldEditPresenter.this.confirmError.j(null);
            }

            FieldEditPresenter.this.confirmValue = editable.toString();
        }
    };
    private String currentValue;
    private String confirmValue;

    FieldEditPresenter(PopupManager errorHandler, StringProvider resources) {
        this.errorHandler = errorHandler;
        this.resources = resources;
    }

    private void showLoading(b_2 disposable) throws Exception {
        this.loading.h(true);
    }

    private void hideLoading() throws Exception {
        this.loading.h(false);
    }

    /**
     * Tracking happens before navigation. goBack is skipped when no navigator is attached.
     */
    private void onSaveSuccess() throws Exception {
        this.trackSave();
        if (this.getData() != null) {
            this.getData().goBack();
        }

    }

    /**
     * The subclass gets the first chance through handleSaveError. Returning false means it was not
     * handled, and the generic report follows.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error while saving data in %s:", new Object[]{this.getClass().getSimpleName()});
        if (!this.handleSaveError(throwable)) {
            this.errorHandler.reportError(throwable);
        }

    }

    /**
     * Nothing is sent unless validate returns true. validate itself must show any field error.
     */
    public final void onSaveClicked(View view) {
        if (this.validate()) {
            this.addDisposable(this.buildSaveCompletable().u(e.b.x.b.a_2.a()).p(this::showLoading).l(this::hideLoading).x(this::onSaveSuccess, this::onSaveError));
        }
    }

    protected abstract e.b.b_2 buildSaveCompletable();

    protected abstract void trackSave();

    protected abstract boolean validate();

    protected abstract boolean handleSaveError(Throwable throwable);

    public String getValueLabel() {
        return null;
    }

    /**
     * Default limit for screens that do not override it.
     */
    public int getMaxLength() {
        return 524288;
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

    public int getConfirmMaxLength() {
        return 524288;
    }

    public boolean needsConfirm() {
        return false;
    }

    public final o<String> getError() {
        return this.error;
    }

    String getCurrentValue() {
        return this.currentValue;
    }

    public final TextWatcher getValueWatcher() {
        return this.valueWatcher;
    }

    public o<Boolean> getLoading() {
        return this.loading;
    }

    public final o<String> getConfirmError() {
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
