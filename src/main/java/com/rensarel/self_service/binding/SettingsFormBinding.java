/*
 * Binds a PasswordEditPresenter to a scrolling form of three input layouts and a spinner save
 * button. Three LiveData error strings become errors on the layouts, and a LiveData<Boolean>
 * drives the button's progress state. Three TextWatchers from the presenter are attached to the
 * inputs, and tapping the button calls savePassword. Setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, re-reads what they
 * cover, and remembers the attached watchers so a new presenter replaces them.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.util.InputTextWatcher;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenter;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class SettingsFormBinding extends ScrollSettingsBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views that have ids but no bindings
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Bit 0x10 is in every mask that reads from the presenter. A new presenter therefore
     * re-fetches all four LiveData sources and swaps all three watchers.
     */
    public void setViewModel(PasswordEditPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only one listener exists, so the callback number is not checked. The presenter is read at
     * click time, and with a null presenter the tap does nothing.
     */
    @Override
    public final void onItemClicked(int _internalCallbackNumber, View callbackArg_0) {
        PasswordEditPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.savePassword();
        }
    }
    // listener field
    private final View.OnClickListener mCallback;


    /**
     * Bits: 0x1 to 0x8 for LiveData slots 0 to 3, 0x10 for a new presenter, 0x20 for
     * invalidateAll. The starting value -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * These views come from binding slots 1 to 7 in the constructor; the superclass holds only the
     * scroll view.
     */
    private final SpinnerButton mSaveButton;

    private final InputLayoutView mEmailLayout;
    private final InputEditText mEmailInput;
    private final InputLayoutView mPhoneLayout;
    private final InputEditText mPhoneInput;
    private final InputLayoutView mNameLayout;
    private final InputEditText mNameInput;

    // Watchers currently attached to the inputs, so they can be detached when the view model changes.
    private TextWatcher mBoundEmailWatcher;
    private TextWatcher mBoundPhoneWatcher;
    private TextWatcher mBoundNameWatcher;

    /**
     * Removes the previously added watcher before adding the new one, so repeated rebinds never
     * stack two watchers on one input; either argument may be null. Returns the new watcher for
     * the caller to keep. Example: with presenter A then B, the first call adds A's watcher and
     * the second removes it and adds B's. A null presenter then removes B's and returns null.
     */
    private static TextWatcher swapWatcher(InputEditText input, TextWatcher oldWatcher, TextWatcher newWatcher) {
        if (oldWatcher != null) {
            input.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            input.addTextChangedListener(newWatcher);
        }
        return newWatcher;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PasswordEditPresenter viewModel = this.viewModel;
        String viewModelNameError;
        String viewModelPhoneError;
        TextWatcher viewModelNameWatcher;
        String viewModelPasswordError;
        InputTextWatcher viewModelPhoneWatcher;
        boolean viewModelInProgress;
        InputTextWatcher viewModelEmailWatcher;

        // 0x3f covers every bit, and each later mask lies inside it. When none is set, no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Slot 0 reads getPasswordError, shown as the error on mEmailLayout.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> passwordErrorData;
                if (viewModel != null) {
                    passwordErrorData = viewModel.getPasswordError();
                } else {
                    passwordErrorData = null;
                }
                updateLiveDataRegistration(0, passwordErrorData);
                if (passwordErrorData != null) {
                    viewModelPasswordError = passwordErrorData.getValue();
                } else {
                    viewModelPasswordError = null;
                }
            } else {
                viewModelPasswordError = null;
            }
            // Slot 1 reads getConfirmError, shown as the error on mNameLayout.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> nameErrorData;
                if (viewModel != null) {
                    nameErrorData = viewModel.getConfirmError();
                } else {
                    nameErrorData = null;
                }
                updateLiveDataRegistration(1, nameErrorData);
                if (nameErrorData != null) {
                    viewModelNameError = nameErrorData.getValue();
                } else {
                    viewModelNameError = null;
                }
            } else {
                viewModelNameError = null;
            }
            // Watchers are fetched only on a new presenter or an invalidate. With a null presenter
            // all three stay null, so the swap below only detaches the old ones.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelPhoneWatcher = viewModel.getNewPasswordWatcher();
                viewModelEmailWatcher = viewModel.getPasswordWatcher();
                viewModelNameWatcher = viewModel.getConfirmWatcher();
            } else {
                viewModelPhoneWatcher = null;
                viewModelEmailWatcher = null;
                viewModelNameWatcher = null;
            }
            // Slot 2 reads getNewPasswordError, shown as the error on mPhoneLayout.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> phoneErrorData;
                if (viewModel != null) {
                    phoneErrorData = viewModel.getNewPasswordError();
                } else {
                    phoneErrorData = null;
                }
                updateLiveDataRegistration(2, phoneErrorData);
                if (phoneErrorData != null) {
                    viewModelPhoneError = phoneErrorData.getValue();
                } else {
                    viewModelPhoneError = null;
                }
            } else {
                viewModelPhoneError = null;
            }
            // Slot 3 reads getLoading. safeUnbox maps a null value to false, so the button shows
            // no progress.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> inProgressData;
                if (viewModel != null) {
                    inProgressData = viewModel.getLoading();
                } else {
                    inProgressData = null;
                }
                updateLiveDataRegistration(3, inProgressData);
                viewModelInProgress = ViewDataBinding.safeUnbox(inProgressData != null ? inProgressData.getValue() : null);
            } else {
                viewModelInProgress = false;
            }
        } else {
            viewModelEmailWatcher = null;
            viewModelPhoneWatcher = null;
            viewModelNameWatcher = null;
            viewModelInProgress = false;
            viewModelPasswordError = null;
            viewModelPhoneError = null;
            viewModelNameError = null;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            mEmailLayout.setError(viewModelPasswordError);
        }
        // The password watcher goes on mEmailInput, the new-password watcher on mPhoneInput and
        // the confirm watcher on mNameInput. Each returned watcher is stored so the next swap can
        // remove it.
        if ((dirtyFlags & 0x30L) != 0) {
            mBoundEmailWatcher = swapWatcher(mEmailInput, mBoundEmailWatcher, viewModelEmailWatcher);
            mBoundPhoneWatcher = swapWatcher(mPhoneInput, mBoundPhoneWatcher, viewModelPhoneWatcher);
            mBoundNameWatcher = swapWatcher(mNameInput, mBoundNameWatcher, viewModelNameWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            mPhoneLayout.setError(viewModelPhoneError);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            mNameLayout.setError(viewModelNameError);
        }
        // The listener is set only on invalidateAll, which the constructor triggers. setViewModel
        // needs no reattachment because onItemClicked reads the presenter at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            mSaveButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            mSaveButton.setInProgress(viewModelInProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x20, which every mask contains, so the next pass re-applies the
     * errors, watchers, progress state and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    /**
     * The slot number chosen in updateLiveDataRegistration selects the handler; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter named mDirtyFlags is the fieldId and shadows the field. Only fieldId 0 marks
     * the slot's bit and returns true. The three handlers below do the same for 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.MutableLiveData<String> viewModelPasswordError, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> viewModelEmail, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> viewModelPhone, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<Boolean> viewModelInProgress, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings fills 8 slots: 0 is the scroll view and 1 to 7 are the layouts, inputs and save
     * button, in the order assigned below.
     */
    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observation slot to each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 4
        , (ScrollView) bindings[0]
        );
        
        
        this.mEmailLayout = (InputLayoutView) bindings[1];
        this.mEmailLayout.setTag(null);
        
        this.mEmailInput = (InputEditText) bindings[2];
        this.mEmailInput.setTag(null);
        
        this.mPhoneLayout = (InputLayoutView) bindings[3];
        this.mPhoneLayout.setTag(null);
        
        this.mPhoneInput = (InputEditText) bindings[4];
        this.mPhoneInput.setTag(null);
        
        this.mNameLayout = (InputLayoutView) bindings[5];
        this.mNameLayout.setTag(null);
        
        this.mNameInput = (InputEditText) bindings[6];
        this.mNameInput.setTag(null);
        
        this.mSaveButton = (SpinnerButton) bindings[7];
        this.mSaveButton.setTag(null);
        
        this.scrollView.setTag(null);
        
        
        // setRootTag ties the root view to this binding so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Runs after all views and mCallback are assigned, so the first pass, driven by 0x20,
        // finds them set.
        invalidateAll();
    }
    /**
     * Only BR.viewModel is accepted; other ids return false. A value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
