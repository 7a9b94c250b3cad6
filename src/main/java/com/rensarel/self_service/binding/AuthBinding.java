/*
 * Binds the login entry layout to a LoginEntryViewModel: the view model's message LiveData drives
 * the title text, and two click listeners forward taps to openCredentials and loginAsDemo.
 * setViewModel and the LiveData change callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock and updates just the
 * views those bits cover. The click listeners are attached only on passes started by
 * invalidateAll, which the constructor runs last.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.login.auth.LoginEntryViewModel;

public class AuthBinding extends AuthBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final NestedScrollView scroll;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final TextView errorLabel;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // bit 0: message changed, bit 1: view model set, bit 2: initial bind
    private long mDirtyFlags = -1;

    public AuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array by binding index: 0 is the scroll root, 1 the submit
        // button, 2 the error label and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the message LiveData registration that onFieldChange
        // reports on.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
        );
        this.title.setTag(null);
        this.scroll = (NestedScrollView) bindings[0];
        this.scroll.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.errorLabel = (TextView) bindings[2];
        this.errorLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Source ids 1 and 2 are what onItemClicked switches on to choose openCredentials or
        // loginAsDemo.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, leaving only the initial-bind bit,
            // which executeBindings treats as covering both the message read and the click
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginEntryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read message from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData ViewModelMessage, int fieldId) {
        // fieldId 0 is the LiveData value change; other ids return false, so no rebind is marked.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Read once into a local, so the null check and the call use the same instance; a null
        // view model makes the click a no-op.
        LoginEntryViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCredentials();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginAsDemo();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginEntryViewModel viewModel = this.viewModel;
        // viewModel.message.getValue()
        Object viewModelMessageGetValue = null;

        // Mask 0x7 covers all three bits, so any change re-reads message; with a null view model
        // the registration is replaced with null and title is given null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.message
            LiveData<?> viewModelMessage = ((viewModel != null) ? viewModel.getMessage() : null);
            updateLiveDataRegistration(0, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageGetValue = viewModelMessage.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The message value must be a CharSequence or null, or this cast throws.
            TextViewBindingAdapter.setText(this.title, (CharSequence) viewModelMessageGetValue);
        }
        // Only the initial-bind bit attaches the listeners; they never change, so later passes
        // skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            this.errorLabel.setOnClickListener(mCallback2);
        }
    }
}
