/*
 * Binds the reset-password change screen to its view model. Five LiveData values are observed in
 * slots 0 to 4, and each change sets its own dirty bit: the password hint, repeat validity,
 * password validity, repeat hint and loading. executeBindings recomputes and applies only the
 * groups whose bits are set. A view model swap or full invalidation reruns every group and also
 * rewires the submit click listener, both input texts, their text watchers and the editor action.
 * The results drive the submit button's progress state and both input layouts' hints and error
 * styles.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeViewModel;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;
import com.rensarel.self_service.util.InputTextWatcher;
import com.rensarel.self_service.util.ViewBindings;

/**
 * Binds the reset-password change screen to ResetPasswordChangeViewModel. Dirty bits: 0x1 password
 * hint, 0x2 repeat validity, 0x4 password validity, 0x8 repeat hint, 0x10 progress, 0x20 view model replaced,
 * 0x40 full invalidation.
 */
public class ResetPasswordChangeBinding extends RecoverBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two header texts have id entries; slots 1 to 5 are found through their layout
        // tags, and slot 0 is the root, giving the eight slots requested below.
        sViewsWithIds.put(R.id.reset_password_change_header, 6);
        sViewsWithIds.put(R.id.reset_password_change_sub_header, 7);
    }

    private final CoordinatorLayout mRoot;

    public ResetPasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                8,
                sIncludes,
                sViewsWithIds));
    }

    private ResetPasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots match the five updateLiveDataRegistration calls in executeBindings
        // and the five cases of onFieldChange.
        super(
                bindingComponent,
                root,
                5,
                (SpinnerButton) bindings[5],
                (TextView) bindings[6],
                (InputEditText) bindings[2],
                (InputLayoutView) bindings[1],
                (InputEditText) bindings[4],
                (InputLayoutView) bindings[3],
                (TextView) bindings[7]);

        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.repeatInput.setTag(null);
        this.repeatLayout.setTag(null);

        setRootTag(root);
        // invalidateAll sets 0x40, which every group mask in executeBindings includes, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot ids follow the registration order in executeBindings: 0 title, 1 repeat validity, 2
        // password validity, 3 repeat title, 4 loading.
        switch(localFieldId) {

            case 0: return onHintTextChanged((MutableLiveData<String>)object, fieldId);
            case 1: return onSecondFlagChanged((MutableLiveData<Boolean>)object, fieldId);
            case 2: return onFirstFlagChanged((MutableLiveData<Boolean>)object, fieldId);
            case 3: return onRepeatTextChanged((MutableLiveData<String>)object, fieldId);
            case 4: return onProgressChanged((MutableLiveData<Boolean>)object, fieldId);
        }

        return false;
    }

    private boolean onHintTextChanged(MutableLiveData<String> liveData, int fieldId) {

        // fieldId 0 is a change of the LiveData's value; returning true asks ViewDataBinding to
        // schedule a rebind for the bit just set.
        if (fieldId == 0) {

            synchronized(this) {

                this.mDirtyFlags = this.mDirtyFlags | 0b00001;
            } return true;
        }

        return false;
    }

    private boolean onSecondFlagChanged(MutableLiveData<Boolean> liveData, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {

                this.mDirtyFlags = this.mDirtyFlags | 0b00010;
            } return true;
        }

        return false;
    }

    private boolean onFirstFlagChanged(MutableLiveData<Boolean> liveData, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {

                this.mDirtyFlags = this.mDirtyFlags | 0b00100;
            } return true;
        }

        return false;
    }

    private boolean onRepeatTextChanged(MutableLiveData<String> liveData, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) { this.mDirtyFlags |= 0b01000; }

            return true;
        }

        return false;
    }

    private boolean onProgressChanged(MutableLiveData<Boolean> liveData, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {

                this.mDirtyFlags = this.mDirtyFlags | 0b10000;
            } return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        boolean boundFlag = false;

        // BR.viewModel is the view-model variable id. Any other id is left unbound and reported as false.
        if (BR.viewModel == variableId) {

            setViewModel((ResetPasswordChangeViewModel) object);
            boundFlag = true;
        }

        return boundFlag;
    }

    public void setViewModel(ResetPasswordChangeViewModel viewModel) {

        // The field is written before the flag is set, so the rebind reads the new view model; bit
        // 0x20 reruns every group because each mask includes it.
        this.viewModel = viewModel;

        synchronized(this) { this.mDirtyFlags |= 0x20L; }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock means bits set by LiveData changes
            // during this pass survive for the next one.
            this.mDirtyFlags = 0L;
        }

        ResetPasswordChangeViewModel viewModel = this.viewModel;
        String passwordHint = null;
        boolean repeatValid = false;
        boolean passwordValid = false;
        String repeatHint = null;
        boolean inProgress = false;
        // Locals start at null or false and are assigned only inside the group whose bits are set,
        // so each apply step below must use the same mask as its compute step, or it would write
        // these defaults over the views.
        ViewModelClickListener clickListener = null;
        TextView.OnEditorActionListener editorActionListener = null;
        InputTextWatcher repeatWatcher = null;
        String password = null;
        InputTextWatcher passwordWatcher = null;
        String repeat = null;

        // Each mask is one slot bit plus 0x20 and 0x40. For example, a password validity change
        // alone sets 0x4, so only the 0x64 group runs and only the password layout's error style
        // is touched.
        if ((dirtyFlags & 0x7fL) != 0x0L) {

            if ((dirtyFlags & 0x61L) != 0x0L) {

                LiveData<String> passwordHintData = null;
                if (viewModel != null) {
                    passwordHintData = viewModel.getTitle();
                }

                // This runs even when passwordHintData is null, so the slot follows the current view
                // model.
                updateLiveDataRegistration(0, passwordHintData);

                if (passwordHintData != null) {
                    passwordHint = passwordHintData.getValue();
                }
            }

            // Runs only on a view model swap or full invalidation; with a null view model these
            // locals stay null, so the apply step clears the submit click listener and the editor
            // action listener.
            if ((dirtyFlags & 0x60L) != 0x0L && viewModel != null) {

                // One listener instance is kept and rebound to each new view model instead of
                // being created anew on every pass.
                ViewModelClickListener listener = this.mClickListener;

                if (listener == null) {

                    listener = new ViewModelClickListener();
                    this.mClickListener = listener;
                }

                // bindTo returns null only for a null view model, which this block already
                // excludes, so here it returns the listener itself.
                clickListener = listener.bindTo(viewModel);
                editorActionListener = viewModel.getEditorActionListener();
                repeatWatcher = viewModel.getRepeatWatcher();
                password = viewModel.getNewPassword();
                passwordWatcher = viewModel.getPasswordWatcher();
                repeat = viewModel.getRepeatPassword();
            }

            if ((dirtyFlags & 0x62L) != 0x0L) {

                LiveData<Boolean> repeatValidData = null;
                if (viewModel != null) {
                    repeatValidData = viewModel.getRepeatValid();
                }

                updateLiveDataRegistration(1, repeatValidData);
                // A missing LiveData or a null value unboxes to false, which shows the error style.
                repeatValid = ViewDataBinding.safeUnbox(repeatValidData != null ? repeatValidData.getValue() : null);
            }

            if ((dirtyFlags & 0x64L) != 0x0L) {

                LiveData<Boolean> passwordValidData = null;
                if (viewModel != null) {
                    passwordValidData = viewModel.getPasswordValid();
                }

                updateLiveDataRegistration(2, passwordValidData);
                passwordValid = ViewDataBinding.safeUnbox(passwordValidData != null ? passwordValidData.getValue() : null);
            }

            if ((dirtyFlags & 0x68L) != 0x0L) {

                LiveData<String> repeatHintData = null;
                if (viewModel != null) {
                    repeatHintData = viewModel.getRepeatTitle();
                }

                updateLiveDataRegistration(3, repeatHintData);

                if (repeatHintData != null) {
                    repeatHint = repeatHintData.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0x0L) {

                LiveData<Boolean> inProgressData = null;
                if (viewModel != null) {
                    inProgressData = viewModel.getLoading();
                }

                updateLiveDataRegistration(4, inProgressData);
                inProgress = ViewDataBinding.safeUnbox(inProgressData != null ? inProgressData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x60L) != 0x0L) {

            this.submitButton.setOnClickListener(clickListener);

            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches.
            TextViewBindingAdapter.setText(
                    this.passwordInput,
                    password);

            // The previously attached watcher is removed before the new one is added and is
            // remembered in boundPasswordWatcher, so a view model swap does not leave two watchers
            // on the field.
            this.passwordInput.removeTextChangedListener(this.boundPasswordWatcher);
            this.boundPasswordWatcher = passwordWatcher;
            this.passwordInput.addTextChangedListener(passwordWatcher);

            TextViewBindingAdapter.setText(
                    this.repeatInput,
                    repeat);

            this.repeatInput.removeTextChangedListener(this.boundRepeatWatcher);
            this.boundRepeatWatcher = repeatWatcher;
            this.repeatInput.addTextChangedListener(repeatWatcher);
            this.repeatInput.setOnEditorActionListener(editorActionListener);
        }

        if ((dirtyFlags & 0x70L) != 0x0L) {
            // A null loading value or a missing LiveData counts as not in progress.
            this.submitButton.setInProgress(inProgress);
        }

        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.passwordLayout.setHint(passwordHint);
        }

        if ((dirtyFlags & 0x64L) != 0x0L) {
            ViewBindings.setHintErrorStyle(this.passwordLayout, passwordValid);
        }

        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.repeatLayout.setHint(repeatHint);
        }

        if ((dirtyFlags & 0x62L) != 0x0L) {
            ViewBindings.setHintErrorStyle(this.repeatLayout, repeatValid);
        }
    }

    /**
     * Created on the first bind with a non-null view model and reused after that.
     */
    private ViewModelClickListener mClickListener;
    /**
     * These hold the watchers currently attached, so the next swap can detach them.
     */
    private InputTextWatcher boundPasswordWatcher;
    private InputTextWatcher boundRepeatWatcher;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the executeBindings pass that
        // clears it.
        synchronized(this) { if (this.mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 0x40L; }
        requestRebind();
    }

    /**
     * Reusable click adapter that forwards a click to onSubmit on the view model last passed to
     * bindTo.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener {

        private ResetPasswordChangeViewModel viewModel;

        public ViewModelClickListener bindTo(ResetPasswordChangeViewModel viewModel) {

            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller set no listener rather than one
            // holding a null view model.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onSubmit(view);
        }
    }
}
