/*
 * Binds a loader screen with a root ConstraintLayout and an image, which ImageBindingBase exposes
 * as imageView. Nothing is bound: executeBindings only clears the dirty flags and onFieldChange
 * observes nothing. A LoginConfigLoaderPresenter passed as the viewModel variable is accepted but
 * dropped.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderPresenter;

public class SpinningLogoBindingImpl extends ImageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The image is found by resource id and placed in slot 1 of the two slots mapBindings fills;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinning_logo_loader, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffl;

    public SpinningLogoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpinningLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; the slot-1 image becomes the base's imageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag; setRootTag then links the binding to the root so it can be
        // looked up from that view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id BR.viewModel is accepted and reported as set. setViewModel below keeps no reference, so the
        // presenter does not affect this layout.
        if (BR.viewModel == variableId) {
            setViewModel((LoginConfigLoaderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginConfigLoaderPresenter ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing, so clearing the flags is all it takes to mark the layout up to
        // date.
        synchronized(this) {
            mDirtyFlags = 0;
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
                // Any nonzero value counts as pending for hasPendingBindings until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
