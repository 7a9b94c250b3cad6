/*
 * Binds a FieldEditPresenter to a form with a title, a value field, an optional confirmation field
 * and a save button. The presenter's fixed properties (labels, hints, input types, text watchers,
 * visibility) are read only when the presenter changes or a full refresh runs. Its error,
 * confirm-error and loading LiveData are observed through three slots whose changes set bits in
 * mDirtyFlags. executeBindings applies only the flagged groups and swaps text watchers so each
 * input holds at most one watcher from this binding. Save clicks reach onSaveClicked through the
 * nested SettingsClickListener.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditPresenter;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class InputFormBinding extends SettingsSectionBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final InputEditText primaryInput;
    @Nullable
    private final InputLayoutView primaryInputLayout;
    @NonNull
    private final InputEditText secondaryInput;
    @Nullable
    private final InputLayoutView secondaryInputLayout;
    @NonNull
    private final SpinnerButton saveButton;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Created on the first pass that has a presenter, then reused for later presenters.
     */
    private InputFormBinding.SettingsClickListener clickListener;
    /**
     * The watchers currently attached to the two inputs, kept so they can be removed before a
     * replacement is added.
     */
    private TextWatcher boundNameWatcher;
    private TextWatcher boundConfirmWatcher;
    /**
     * Pending-update bits: 0x1 error, 0x2 confirm error, 0x4 loading, 0x8 presenter, 0x10 full
     * refresh. It stays at -1 until invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1;

    public InputFormBinding(@NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // mapBindings collects 7 views under root into the array the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InputFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 LiveData slots. View slots: 0 scroll view, 1 title, 2 and 3 the primary layout and
        // input, 4 and 5 the secondary layout and input, 6 the save button.
        super(bindingComponent, root, 3);
        this.primaryInput = (InputEditText) bindings[3];
        this.primaryInput.setTag(null);
        this.primaryInputLayout = (InputLayoutView) bindings[2];
        this.primaryInputLayout.setTag(null);
        this.secondaryInput = (InputEditText) bindings[5];
        this.secondaryInput.setTag(null);
        this.secondaryInputLayout = (InputLayoutView) bindings[4];
        this.secondaryInputLayout.setTag(null);
        this.saveButton = (SpinnerButton) bindings[6];
        this.saveButton.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so this alone re-applies the whole
            // form.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            // The presenter is stored in the inherited sectionViewModel field. A wrong type throws
            // ClassCastException, and other ids return false.
            setSettingsViewModel((FieldEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is registered to the presenter's error LiveData. Bit 0x1 updates the primary field's
     * error.
     */
    private boolean onChangeName(final MutableLiveData<String> name, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to the confirm error. Bit 0x2 updates the secondary field's error.
     */
    private boolean onChangeHint(final MutableLiveData<String> hint, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered to loading. Bit 0x4 toggles the save button's in-progress state.
     */
    private boolean onChangeLoading(final MutableLiveData<Boolean> loading, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases match the slots passed to updateLiveDataRegistration. Any other slot requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeHint((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public void setSettingsViewModel(@Nullable final FieldEditPresenter SettingsViewModel) {
        this.sectionViewModel = SettingsViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read every presenter property and re-register all
            // three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes arriving mid-pass schedule another pass rather
        // than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FieldEditPresenter viewModel = this.sectionViewModel;
        int inputType = 0;
        String name = null;
        String confirmName = null;
        TextWatcher nameWatcher = null;
        TextWatcher confirmWatcher = null;
        String hint = null;
        InputFormBinding.SettingsClickListener nullableClickListener = null;
        int confirmInputType = 0;
        String valuehint = null;
        boolean isPhone = false;
        boolean loading = false;
        boolean isConfirmed = false;
        String nameError = null;
        String confirmError = null;
        // 0x1f is the union of all bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // These are plain getters, read only on a presenter change or full refresh. Later
            // changes to them are not shown until one of those happens.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    isPhone = viewModel.isContactField();
                    name = viewModel.getTitle();
                }
                // For a non-null presenter, the listener's setViewModel returns the listener
                // itself. With no presenter, nullableClickListener stays null, and
                // setOnClickListener(null) clears the save button's handler.
                if (viewModel != null) {
                    if (this.clickListener == null) {
                        this.clickListener = new InputFormBinding.SettingsClickListener();
                    }
                    nullableClickListener = this.clickListener.setViewModel(viewModel);
                }
                // With a null presenter, every value keeps its default: null labels and watchers,
                // input types 0, and both visibility flags false.
                if (viewModel != null) {
                    confirmName = viewModel.getConfirmLabel();
                    valuehint = viewModel.getConfirmButtonText();
                    hint = viewModel.getValueLabel();
                    confirmWatcher = viewModel.getConfirmWatcher();
                    nameWatcher = viewModel.getValueWatcher();
                    confirmInputType = viewModel.getConfirmInputType();
                    inputType = viewModel.getInputType();
                    isConfirmed = viewModel.needsConfirm();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                final LiveData<String> nameError_ = (viewModel != null) ? viewModel.getError() : null;
                // Registering slot 0 moves observation to the new presenter's LiveData, or ends it
                // for null.
                updateLiveDataRegistration(0, nameError_);
                if (nameError_ != null) {
                    nameError = nameError_.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                final LiveData<String> confirmError_ = (viewModel != null) ? viewModel.getConfirmError() : null;
                updateLiveDataRegistration(1, confirmError_);
                if (confirmError_ != null) {
                    confirmError = confirmError_.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                final LiveData<Boolean> loading_ = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(2, loading_);
                // safeUnbox turns a null value into false.
                loading = ViewDataBinding.safeUnbox((loading_!= null) ? loading_.getValue() : null);
            }
        }
        // Whole-form setup, applied together when the presenter changes or a full refresh runs.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
            this.primaryInputLayout.setHint(hint);
            // Visibility follows isContactField for the primary field and needsConfirm for the
            // confirmation field, through ViewBindings.setVisibleOrGone.
            ViewBindings.setVisibleOrGone(this.primaryInputLayout, isPhone);
            // The previous watcher is removed before the new one is added. Without this, each
            // presenter change would stack another watcher, and edits would keep reaching earlier
            // presenters' watchers.
            this.primaryInput.removeTextChangedListener(this.boundNameWatcher);
            this.boundNameWatcher = nameWatcher;
            this.primaryInput.addTextChangedListener(nameWatcher);
            this.secondaryInputLayout.setHint(confirmName);
            ViewBindings.setVisibleOrGone(this.secondaryInputLayout, isConfirmed);
            this.secondaryInput.removeTextChangedListener(this.boundConfirmWatcher);
            this.boundConfirmWatcher = confirmWatcher;
            this.secondaryInput.addTextChangedListener(confirmWatcher);
            this.saveButton.setOnClickListener(nullableClickListener);
            this.saveButton.setText(valuehint);
            // Input types are applied only when the reported build SDK level is 3 or more.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.primaryInput.setInputType(inputType);
                this.secondaryInput.setInputType(confirmInputType);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the error LiveData read in this pass, or null when there is no presenter.
            this.primaryInputLayout.setError(nameError);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.secondaryInputLayout.setError(confirmError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.saveButton.setInProgress(loading);
        }
    }

    // Listener Stub Implementations
    public static class SettingsClickListener implements View.OnClickListener {
        /**
         * The presenter that clicks go to; replaced on each presenter pass.
         */
        private FieldEditPresenter viewModel;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the handler.
         */
        public SettingsClickListener setViewModel(final FieldEditPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(final View view) {
            // Forwards the clicked view to the presenter's onSaveClicked.
            this.viewModel.onSaveClicked(view);
        }
    }
}
