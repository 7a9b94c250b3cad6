/*
 * Binding for the main container layout, which has no variables and no observed data. It locates
 * the coordinator layout, background view and fragment frame, and each bind pass only clears the
 * pending flag.
 */
package com.rensarel.self_service.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;

public class MainContainerBinding extends FrameContainerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.background, 1);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Stays at -1 until invalidateAll sets the single 0x1 bit; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public MainContainerBinding(@NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainContainerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable slots, since this binding never registers any LiveData.
        super(bindingComponent, root, 0, (View) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only clears the flags, which turns hasPendingBindings
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
