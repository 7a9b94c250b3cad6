/*
 * Binds a group dropdown layout to a GroupListPresenter. Four LiveData values drive the label
 * text, the dropdown's selected account, the spinner button's progress state and the visibility of
 * a progress layout, and the presenter's group selector becomes the dropdown adapter. Bits 0 to 3
 * of mDirtyFlags match the local field indices of loading, headline, ownerGroup and inProgress;
 * bit 4 marks a new presenter and bit 5 the initial bind. Change callbacks and setGroup only set
 * bits, and executeBindings snapshots and clears them, then re-reads only what those bits cover.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.group.GroupListPresenter;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ui.view.SpinnerButton;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.ws.billing.AccountsResponse;

public class GroupDropdownBinding extends GroupBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // spinning_logo is found by id at index 5, the last slot of the 6-slot array, and handed
        // to the base constructor as its ImageView.
        sViewsWithIds.put(R.id.spinning_logo, 5);
    }

    // views
    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final TextView label;
    @NonNull
    private final DropdownView dropdown;
    @NonNull
    private final SpinnerButton spinnerButton;
    @NonNull
    private final FrameLayout progressLayout;
    // listeners
    private final View.OnClickListener mCallback;
    // one bit per observed LiveData, then the group bit and the initial bind bit
    private long mDirtyFlags = -1;

    public GroupDropdownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GroupDropdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData; index 0 is the root and 1 to 4 are the
        // bound views.
        super(bindingComponent, root, 4, (ImageView) bindings[5]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.dropdown = (DropdownView) bindings[2];
        this.dropdown.setTag(null);
        this.spinnerButton = (SpinnerButton) bindings[3];
        this.spinnerButton.setTag(null);
        this.progressLayout = (FrameLayout) bindings[4];
        this.progressLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Leaves only bit 5 set, so the first pass reads everything and attaches the click
        // listener.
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
            // 32 is 0x20, bit 5 alone, which every read and apply mask includes.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setGroup((GroupListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 makes the next pass re-read every LiveData and the group selector from this presenter.
     */
    public void setGroup(@Nullable GroupListPresenter Group) {
        this.group = Group;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies BR.viewModel because that is the variable id that setVariable maps to this
        // setter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration indices in executeBindings: 0 loading, 1 headline, 2
        // ownerGroup, 3 inProgress. Each handler sets bit 1 << index when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelItem((androidx.lifecycle.MutableLiveData<AccountsResponse.Account>) object, fieldId);
            case 3:
                return onChangeModelInProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<Boolean> modelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHint(androidx.lifecycle.MutableLiveData<String> modelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelItem(androidx.lifecycle.MutableLiveData<AccountsResponse.Account> modelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelInProgress(androidx.lifecycle.MutableLiveData<Boolean> modelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // This is the only callback, so sourceId is ignored; a spinner button tap calls
        // switchSelectedGroup, or does nothing when there is no presenter.
        GroupListPresenter group = this.group;
        // group != null
        boolean groupJavaLangObjectNull = false;

        groupJavaLangObjectNull = (group) != (null);
        if (groupJavaLangObjectNull) {
            group.switchSelectedGroup();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set after the snapshot wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupListPresenter group = this.group;
        boolean modelLoadingGetValueBoolean = false;
        AccountsResponse.Account modelItemGetValue = null;
        boolean modelInProgressGetValueBoolean = false;
        DropdownView.DropdownAdapter groupGroupSelector = null;
        String modelHintGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // read group.groupSelector
            groupGroupSelector = ((dirtyFlags & 0x30L) != 0 && (group) != (null)) ? group.getGroupSelector() : null;
            if ((dirtyFlags & 0x31L) != 0) {
                // read group.loading
                LiveData<Boolean> modelLoading = ((group) != (null)) ? group.getLoading() : null;
                updateLiveDataRegistration(0, modelLoading);
                // safeUnbox turns a null Boolean into false, and the same applies to inProgress
                // below.
                modelLoadingGetValueBoolean = ViewDataBinding.safeUnbox((modelLoading != null) ? modelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read group.headline
                LiveData<String> modelHint = ((group) != (null)) ? group.getHeadline() : null;
                updateLiveDataRegistration(1, modelHint);
                modelHintGet = (modelHint != null) ? modelHint.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read group.ownerGroup
                LiveData<AccountsResponse.Account> modelItem = ((group) != (null)) ? group.getOwnerGroup() : null;
                updateLiveDataRegistration(2, modelItem);
                modelItemGetValue = (modelItem != null) ? modelItem.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read group.inProgress
                LiveData<Boolean> modelInProgress = ((group) != (null)) ? group.getInProgress() : null;
                updateLiveDataRegistration(3, modelInProgress);
                modelInProgressGetValueBoolean = ViewDataBinding.safeUnbox((modelInProgress != null) ? modelInProgress.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelHintGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs before setSelectedItem, so when both masks match, as on the first bind or after
            // a new presenter, the selection is applied after the new adapter is set.
            this.dropdown.setAdapter(groupGroupSelector);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.dropdown.setSelectedItem(modelItemGetValue);
        }
        // Attached only on the initial bind; onItemClicked reads the current group at tap time, so
        // setGroup needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.spinnerButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.spinnerButton.setInProgress(modelInProgressGetValueBoolean);
        }
        // For example, when loading posts true, onFieldChange(0, value, 0) sets 0x1; the next pass
        // with dirtyFlags 0x1 enters only the 0x31 blocks, so only progressLayout's visibility is
        // updated.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setVisibleOrGone(this.progressLayout, modelLoadingGetValueBoolean);
        }
    }
}
