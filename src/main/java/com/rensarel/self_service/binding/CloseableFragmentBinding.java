/*
 * Binds a closeable fragment layout that has no variables and no observed data. The public
 * constructor maps the root's views into a seven-slot array, and the private one hands six of them
 * to AppBarBinding. A rebind only clears the dirty flags. Slot 0 is the CoordinatorLayout root,
 * and slots 1 to 6 come from the id table in the static block.
 */
package com.rensarel.self_service.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.rensarel.self_service.R;
import com.google.android.material.appbar.AppBarLayout;

public class CloseableFragmentBinding extends AppBarBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the slot numbers decide
     * which cast and which AppBarBinding argument each view feeds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.close_text, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mRoot;

    public CloseableFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                7,
                sIncludes,
                sViewsWithIds));
    }

    /**
     * Always false, because the binding passes zero observable slots and no field change can reach
     * it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CloseableFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[2],
                (View) bindings[1],
                (LinearLayout) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (FrameLayout) bindings[6]);

        this.mRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the view.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here; hasPendingBindings then reports false
        // until invalidateAll sets the bit again.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (this.mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 1L; }
        requestRebind();
    }
}
