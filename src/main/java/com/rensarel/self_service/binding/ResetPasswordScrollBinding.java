/*
 * Binds a scrolling reset-password layout whose one button closes the screen through a
 * ResetPasswordConfirmPresenter. No data is observed. The only binding work is attaching a fixed
 * ClickListener to the button on full invalidation. That listener calls onItemClicked, which reads
 * the presenter current at click time.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenter;

public class ResetPasswordScrollBinding extends BaseResetPasswordBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the scroll container has an id entry; the button in slot 1 is found through its
        // layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.reset_password_scrolling_container, 2);
    }

    private final CoordinatorLayout mRoot;
    /**
     * Dirty bits are 0x1 for a replaced view model and 0x2 for full invalidation; invalidateAll in
     * the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable slots.
        return false;
    }

    private ResetPasswordScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (NestedScrollView) bindings[2]);

        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mButton = (Button) bindings[1];
        this.mButton.setTag(null);

        setRootTag(root);

        // Created before invalidateAll, so the first rebind attaches a non-null listener.
        this.mCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        boolean boundFlag = false;

        if (BR.viewModel == variableId) {

            setViewModel((ResetPasswordConfirmPresenter) object);
            boundFlag = true;
        }

        return boundFlag;
    }

    public void setViewModel(ResetPasswordConfirmPresenter viewModel) {

        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 triggers a rebind that does no view work, since the click callback looks the
            // presenter up when clicked.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private final View.OnClickListener mCallback;
    private final Button mButton;

    @Override
    public final void onItemClicked(int position, View view) {

        ResetPasswordConfirmPresenter viewModel = this.mViewModel;

        // With no presenter bound, a click is ignored.
        if (viewModel != null) {
            viewModel.onCloseRequested();
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only full invalidation attaches the listener; the instance never changes, so a presenter
        // swap needs no rewiring.
        if ((dirtyFlags & 0x2) != 0x0) {
            this.mButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (this.mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 0x2L; }
        requestRebind();
    }
}
