/*
 * Binds a login screen that swaps its content for a spinner while the LoginAuthViewModel is
 * loading. The view model's loading LiveData is observed in slot 0. Its changes, setViewModel and
 * invalidateAll each set a dirty bit, and executeBindings reads those bits to do three things:
 * toggle the content and spinner containers, refresh the action text from the view model's title,
 * and attach the cancel button's fixed ClickListener, which calls back into onItemClicked.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.login.auth.LoginAuthViewModel;
import com.rensarel.self_service.util.ViewBindings;

public class LoginSpinnerBinding extends BaseLoginBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the spinner image has an id entry; slots 1 to 4 are found by mapBindings through
        // their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.spinner_cbb, 5);
    }

    private final CoordinatorLayout mRoot;
    private final LinearLayout mContentLayout;
    private final FrameLayout mSpinnerContainer;
    private final TextView mButton;
    /**
     * Dirty bits are 0x1 for a loading value change, 0x2 for a replaced view model and 0x4 for
     * full invalidation; invalidateAll in the constructor overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public LoginSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                6,
                sIncludes,
                sViewsWithIds));
    }

    private LoginSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[5],
                (TextView) bindings[1]);

        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mContentLayout = (LinearLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.mSpinnerContainer = (FrameLayout) bindings[3];
        this.mSpinnerContainer.setTag(null);

        this.mButton = (TextView) bindings[4];
        this.mButton.setTag(null);

        this.actionText.setTag(null);

        setRootTag(root);

        this.mCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onBusyChanged((MutableLiveData<Boolean>) object, fieldId);
    }

    private boolean onBusyChanged(MutableLiveData<Boolean> liveData, int fieldId) {

        // fieldId 0 signals a change of the LiveData's value; only that sets bit 0x1, and
        // returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {

            synchronized(this) {

                this.mDirtyFlags |= 0b00001;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        boolean boundFlag = false;

        if (BR.viewModel == variableId) {

            setViewModel((LoginAuthViewModel) object);
            boundFlag = true;
        }

        return boundFlag;
    }

    public void setViewModel(LoginAuthViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {

        // The field is read at click time, so a click after a swap reaches the new view model, and
        // a click with none bound does nothing.
        LoginAuthViewModel viewModel = this.mViewModel;

        if (viewModel != null) { viewModel.onCancelClicked(); }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginAuthViewModel viewModel = this.mViewModel;
        boolean contentVisible = false;
        boolean loading = false;
        String actionLabel = null;

        // Any of the three bits recomputes loading. For example, if loading is true,
        // contentVisible is false, so the content layout is gone and the spinner shows. With no
        // view model or a null value, safeUnbox gives false and the content shows instead.
        if ((dirtyFlags & 7) != 0x0) {

            LiveData<Boolean> loadingData = null;

            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            }

            // Registering even a null LiveData keeps slot 0 tied to the current view model and
            // drops the observer on the old one.
            updateLiveDataRegistration(0, loadingData);

            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            contentVisible = ViewDataBinding.safeUnbox(!loading);

            // A pure loading change (0x1 alone) skips the title; the matching 0x6 check at the
            // setText step keeps the unset null actionLabel from blanking the text.
            if ((dirtyFlags & 6) != 0x0 && viewModel != null) {
                actionLabel = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 7) != 0x0) {

            ViewBindings.setVisibleOrGone(this.mContentLayout, contentVisible);
            ViewBindings.setVisibleOrGone(this.mSpinnerContainer, loading);
        }

        // The listener never changes, so it is attached only on full invalidation; replacing the
        // view model does not need it again.
        if ((dirtyFlags & 0x4) != 0x0) {
            this.mButton.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 6) != 0x0) {
            TextViewBindingAdapter.setText(
                    this.actionText,
                    actionLabel);
        }
    }

    private final View.OnClickListener mCallback;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (this.mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 0x4L; }
        requestRebind();
    }
}
