/*
 * Binds a fingerprint-setup screen with two buttons to a LoginFingerprintConfigPresenter. The
 * constructor maps the inflated views into slots and builds one click listener per button with ids
 * 1 and 2. It then forces a first pass, in which executeBindings attaches those listeners. A tap
 * reaches onItemClicked, which reads whatever presenter is held at that moment and calls
 * onFingerprintEnabled for id 1 or onFingerprintDisabled for id 2. setViewModel stores the
 * presenter and marks it dirty, but no view reads the presenter during binding.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenter;

public class ConfigFingerprintBindingImpl extends ConfigScrollBindingBase implements com.rensarel.self_service.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; the scrolling container is placed in
     * slot 3 of the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.config_fingerprint_scrolling_container, 3);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final Button firstButton;
    private final Button secondButton;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    /* flag mapping
        flag 0 (0x1L): configViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffl;

    public ConfigFingerprintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 and 2 are the buttons, 3 is the scroll container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfigFingerprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[3]
            );
        // initialize components
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the marker tag mapBindings used to find each view; setRootTag below then links
        // the binding to its root view.
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);

        setRootTag(root);
        // listeners
        this.firstClickListener = new com.rensarel.self_service.listener.ClickListener(this, 1);this.secondClickListener = new com.rensarel.self_service.listener.ClickListener(this, 2);invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (BR.viewModel == variableId) {
            setViewModel((LoginFingerprintConfigPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginFingerprintConfigPresenter ConfigViewModel) {
        this.configViewModel = ConfigViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, and since that pass
        // tests only bit 0x2, a new presenter changes no view.
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int callbackId, final View a) {
        switch(callbackId) {
            case 1: {
                LoginFingerprintConfigPresenter configViewModel = this.configViewModel;
                if (configViewModel != null) {
                    configViewModel.onFingerprintEnabled();
                }
                break;
            }
            case 2: {
                LoginFingerprintConfigPresenter configViewModel = this.configViewModel;
                if (configViewModel != null) {
                    configViewModel.onFingerprintDisabled();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means bits raised while this pass runs schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidateAll bit attaches the listeners; the constructor's call sets it, so
        // the buttons are wired on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the all-ones start value becomes 0x2 and
                // the first pass sees only that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
