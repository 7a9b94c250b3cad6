/*
 * Binds a layout whose only mapped view is a root FrameLayout, with no variables and no observed
 * data. The constructor maps that view, links the binding to the root and requests a pass. That
 * pass, executeBindings, only clears the dirty flags because there is nothing to bind.
 */
package com.rensarel.self_service.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBindingImpl extends PlainBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout frameLayout;

    private long mDirtyFlags = 0xffffffffffffffffl;

    public FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id lookups: slot 0 holds the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // initialize components
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id while storing nothing, so a caller sees any variable as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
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
                // Any nonzero value marks a pass pending; requestRebind schedules executeBindings,
                // which resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
