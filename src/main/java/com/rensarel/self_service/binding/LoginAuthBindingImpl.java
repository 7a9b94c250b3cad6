/*
 * Binds a LoginCredentialsViewModel to the login form: two input layouts with their text fields, a
 * submit SpinnerButton and a secondary link. Seven LiveData values are observed in slots 0–6, and
 * a change reaches onFieldChange, which sets that slot's bit in dirtyFlags and asks for a rebind.
 * executeBindings then reads each dirty LiveData, re-registers it, and writes hints, error styles,
 * text and the progress state to the views. Click listeners, text watchers and the editor action
 * listener depend only on the view model, so they are refreshed only when the model is set or
 * everything is invalidated.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModel;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

/**
 * Binding impl for login authentication layout.
 */
public class LoginAuthBindingImpl extends AuthCredentialsBinding {

    // Includes is expected to be `null` and `sViewWithIds` will contain all interesting views
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 7 and 8 are found by resource id; 0–6 carry binding tags, which the constructor
     * clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_credentials_scrolling_container, 7);
        sViewsWithIds.put(R.id.login_auth_header, 8);
    }

    // Views
    private final CoordinatorLayout rootLayout;

    // Listeners
    private SubmitClickListener cachedSubmitListener;
    /**
     * Listener objects are created once and then retargeted with withModel on later rebinds,
     * rather than allocated each time.
     */
    private SecondaryClickListener cachedSecondaryListener;
    /**
     * These record the watcher currently attached to each input, so the next rebind removes
     * exactly that one before adding the new one. Without them, watchers from earlier models would
     * stay attached and keep firing.
     */
    private TextWatcher boundAccountWatcher;
    private TextWatcher boundPasswordWatcher;

    /**
     * Bits: 0x1 passwordValid, 0x2 passwordText, 0x4 accountValid, 0x8 accountHint, 0x10
     * passwordHint, 0x20 inProgress, 0x40 accountText, 0x80 view model, 0x100 full rebind. Starts
     * all set; the constructor's invalidateAll narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    public LoginAuthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering indices 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7,
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (SpinnerButton) bindings[5],
                (InputLayoutView) bindings[3],
                (TextView) bindings[6],
                (InputLayoutView) bindings[1],
                (InputEditText) bindings[4],
                (InputEditText) bindings[2]);
        // mapBindings relied on these tags; clearing them leaves the views' tags free.
        this.submitButton.setTag(null);
        this.accountLayout.setTag(null);
        this.secondaryLink.setTag(null);
        this.passwordLayout.setTag(null);
        // The root CoordinatorLayout is not a base-class field, so it is kept here.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot used in executeBindings: 0 passwordValid, 1 passwordText,
        // 2 accountValid, 3 accountHint, 4 passwordHint, 5 inProgress, 6 accountText.
        switch (localFieldId) {
            case 0:
                return onChangePasswordValid((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePasswordText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeAccountValid((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeAccountHint((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangePasswordHint((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeInProgress((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeAccountText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * All seven handlers follow one pattern. LiveData changes come in with field id 0, which sets
     * the slot's bit and returns true so the base class schedules a rebind; any other id returns
     * false.
     */
    private boolean onChangePasswordValid(MutableLiveData<Boolean> valid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordText(MutableLiveData<String> text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAccountValid(MutableLiveData<Boolean> valid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAccountHint(MutableLiveData<String> hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordHint(MutableLiveData<String> hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInProgress(MutableLiveData<Boolean> progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAccountText(MutableLiveData<String> accountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.viewModel, so the caller learns the value
     * wasn't taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the view model's variable id. It must match the id passed to notifyPropertyChanged.
        if (BR.viewModel == variableId) {
            setViewModel((LoginCredentialsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every mask in executeBindings, so setting a new model (or null) re-reads all
     * seven LiveData, moves their registrations and rebuilds the listeners.
     */
    public void setViewModel(@Nullable LoginCredentialsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock; changes that land during the pass
        // set new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CharSequence passwordText = null;
        // These defaults are what the views receive when the model, a LiveData or its value is
        // null: false for flags, null for text and listeners.
        boolean passwordValid = false;
        boolean accountValid = false;
        SubmitClickListener submitClicked = null;
        TextWatcher accountWatcher = null;
        CharSequence accountText = null;
        TextView.OnEditorActionListener done = null;
        String accountHint = null;
        TextWatcher passwordWatcher = null;
        SecondaryClickListener forgotPasswordClicked = null;
        String passwordHint = null;
        boolean isLoading = false;
        LiveData<Boolean> passwordValidData = null;
        LoginCredentialsViewModel vm = viewModel;
        // 0x1ff covers every bit. Each block below tests one source bit plus 0x180 (view model or
        // full rebind); for example, 0x184 means accountValid, view model or full rebind.
        if ((dirtyFlags & 0x1ff) != 0) {
            // Example: only passwordValid changed, so the flags are 0x1. This block and the
            // error-style update on passwordLayout run, and every other block skips.
            if ((dirtyFlags & 0x181) != 0) {
                if (vm != null) {
                    passwordValidData = vm.getPasswordValid();
                }
                // With no model this passes null, which drops the old registration, and
                // passwordValid stays false.
                updateLiveDataRegistration(0, passwordValidData);

                if (passwordValidData != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value is treated as
                    // false.
                    passwordValid = safeUnbox(passwordValidData.getValue());
                }
            }
            if ((dirtyFlags & 0x182) != 0) {
                LiveData<String> passwordTextVal = null;
                if (vm != null) {
                    passwordTextVal = vm.getPassword();
                }
                updateLiveDataRegistration(1, passwordTextVal);

                if (passwordTextVal != null) {
                    passwordText = passwordTextVal.getValue();
                }
            }
            if ((dirtyFlags & 0x184) != 0) {
                LiveData<Boolean> accountValidData = null;
                if (vm != null) {
                    accountValidData = vm.getUsernameValid();
                }
                updateLiveDataRegistration(2, accountValidData);

                if (accountValidData != null) {
                    accountValid = safeUnbox(accountValidData.getValue());
                }
            }
            // These listeners don't come from LiveData, so no slot is registered for them. With a
            // null model they all stay null and are cleared below.
            if ((dirtyFlags & 0x180) != 0) {
                if (vm != null) {
                    done = vm.getEditorActionListener();
                    // read vm::onForgotPasswordClicked
                    SecondaryClickListener cachedSecondaryClickListener = this.cachedSecondaryListener;
                    if (cachedSecondaryClickListener == null) {
                        cachedSecondaryClickListener = new SecondaryClickListener();
                        this.cachedSecondaryListener = cachedSecondaryClickListener;
                    }
                    forgotPasswordClicked = cachedSecondaryClickListener;
                    // withModel returns this for a non-null model, so the cached listener now
                    // forwards clicks to vm.
                    forgotPasswordClicked = forgotPasswordClicked.withModel(vm);
                    // read vm::onLoginClicked
                    SubmitClickListener cachedSubmitListener = this.cachedSubmitListener;
                    if (cachedSubmitListener == null) {
                        cachedSubmitListener = new SubmitClickListener();
                        this.cachedSubmitListener = cachedSubmitListener;
                    }
                    submitClicked = cachedSubmitListener;
                    submitClicked = submitClicked.withModel(vm);

                    accountWatcher = vm.getUsernameWatcher();
                    passwordWatcher = vm.getPasswordWatcher();
                }
            }
            if ((dirtyFlags & 0x188) != 0) {
                LiveData<String> accountHintData = null;
                if (vm != null) {
                    accountHintData = vm.getUsernameHint();
                }
                updateLiveDataRegistration(3, accountHintData);

                if (accountHintData != null) {
                    accountHint = accountHintData.getValue();
                }
            }
            if ((dirtyFlags & 0x190) != 0) {
                LiveData<String> passwordHintData = null;
                if (vm != null) {
                    passwordHintData = vm.getPasswordHint();
                }
                updateLiveDataRegistration(4, passwordHintData);

                if (passwordHintData != null) {
                    passwordHint = passwordHintData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0) != 0) {
                LiveData<Boolean> loadingData = null;
                if (vm != null) {
                    loadingData = vm.getLoading();
                }
                updateLiveDataRegistration(5, loadingData);

                if (loadingData != null) {
                    isLoading = safeUnbox(loadingData.getValue());
                }
            }
            // Account text is slot 6 and bit 0x40, so its mask is 0x1c0.
            if ((dirtyFlags & 0x1c0) != 0) {
                LiveData<String> accountTextData = null;
                if (vm != null) {
                    accountTextData = vm.getUsername();
                }
                updateLiveDataRegistration(6, accountTextData);

                if (accountTextData != null) {
                    accountText = accountTextData.getValue();
                }
            }
        }
        // Each previous watcher is removed before the new one is added, so at most one watcher
        // from this binding sits on each input. With no model the inputs end up with none, and
        // both click listeners are set to null.
        if ((dirtyFlags & 0x180) != 0) {
            this.submitButton.setOnClickListener(submitClicked);
            this.secondaryLink.setOnClickListener(forgotPasswordClicked);
            this.accountInput.removeTextChangedListener(this.boundAccountWatcher);
            this.boundAccountWatcher = accountWatcher;
            if (accountWatcher != null) {
                this.accountInput.addTextChangedListener(accountWatcher);
            }
            // Only the account input receives the editor action listener; done may be null, which
            // clears it.
            this.accountInput.setOnEditorActionListener(done);
            this.passwordInput.removeTextChangedListener(this.boundPasswordWatcher);
            // The new watcher is recorded even when it is null, so the next rebind has nothing
            // stale to remove.
            this.boundPasswordWatcher = passwordWatcher;
            if (passwordWatcher != null) {
                this.passwordInput.addTextChangedListener(passwordWatcher);
            }
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            // isLoading defaults to false when the model or its value is null, so the button is
            // then given false.
            this.submitButton.setInProgress(isLoading);
        }
        if ((dirtyFlags & 0x188) != 0) {
            // Account views sit at indices 3 and 4 and password views at 1 and 2; each layout gets
            // its own hint and its own validity.
            this.accountLayout.setHint(accountHint);
        }
        if ((dirtyFlags & 0x184) != 0) {
            // Each layout's error style follows its own validity LiveData: accountValid here
            // (0x4), passwordValid below (0x1).
            ViewBindings.setHintErrorStyle(this.accountLayout, accountValid);
        }
        if ((dirtyFlags & 0x190) != 0) {
            this.passwordLayout.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x181) != 0) {
            ViewBindings.setHintErrorStyle(this.passwordLayout, passwordValid);
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content already matches,
            // which keeps a user's cursor from being reset by an unchanged value.
            TextViewBindingAdapter.setText(this.accountInput, accountText);
        }
        if ((dirtyFlags & 0x182) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
    }

    /**
     * True while any bit is set, including the 0x100 left by the constructor until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigning 0x100 rather than or-ing it replaces the -1 start value. 0x100 is in every mask,
     * so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Forwards a click to onLoginClicked on the bound model. withModel returns null for a null
     * model, so setOnClickListener(null) clears the button's listener.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private LoginCredentialsViewModel viewModel;

        public SubmitClickListener withModel(LoginCredentialsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // viewModel is whatever the last withModel call set; executeBindings keeps it in step
            // with each model change.
            viewModel.onLoginClicked(view);
        }
    }

    /**
     * Works like SubmitClickListener but forwards to onForgotPasswordClicked for the secondary
     * link.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private LoginCredentialsViewModel viewModel;

        public SecondaryClickListener withModel(LoginCredentialsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onForgotPasswordClicked(view);
        }
    }
}
