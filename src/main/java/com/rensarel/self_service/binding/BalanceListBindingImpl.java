/*
 * Data binding that shows two LiveData strings from a BalancePresenter in a scrolling balance
 * layout. setViewModel and LiveData callbacks, which arrive through onFieldChange, set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-registers
 * the LiveData it reads, and writes values only into the text views whose bits are set. Bits: 0x1
 * balanceText, 0x2 balanceAmount, 0x4 view model, 0x8 full rebind.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.balance.BalancePresenter;

public class BalanceListBindingImpl extends BalanceListBinding {

    // Includes is expected to be `null` and `sViewWithIds` will contain all interesting views
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views 3 and 4 are found by resource id; indices 0–2 come from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_title, 3);
        sViewsWithIds.put(R.id.balance_list, 4);
    }

    private long dirtyFlags = -1L;

    public BalanceListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BalanceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (RecyclerView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (NestedScrollView) bindings[0]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, so the first pass reads everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBalanceText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeBalanceSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with field id 0. Returning true tells the base class to schedule
     * executeBindings; any other id returns false and changes nothing.
     */
    private boolean onChangeBalanceText(MutableLiveData<String> balanceText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBalanceSubtitle(MutableLiveData<String> balanceSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout, so other ids return false and the
        // caller learns nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((BalancePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is inside both 0xd and 0xe, so a new presenter makes executeBindings re-read and
     * re-register both LiveData.
     */
    public void setViewModel(@Nullable BalancePresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String description = null;
        LiveData<String> balanceText = null;
        LiveData<String> balanceAmount = null;
        String amount = null;
        BalancePresenter vm = mViewModel;
        // Example: balanceText posts a value, so the flags are 0x1. 0x1 & 0xd is set and 0x1 & 0xe
        // is zero, so only subtitleText is rewritten.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                if (vm != null) {
                    // read viewModel.balanceText
                    balanceText = vm.getBalanceText();
                }
                // With no presenter this passes null, which drops the slot's previous observer so
                // the old LiveData stops triggering rebinds; the text becomes null.
                updateLiveDataRegistration(0, balanceText);

                if (balanceText != null) {
                    description = balanceText.getValue();
                }
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (vm != null) {
                    // read viewModel.balanceAmount
                    balanceAmount = vm.getBalanceAmount();
                }
                updateLiveDataRegistration(1, balanceAmount);

                if (balanceAmount != null) {
                    amount = balanceAmount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xe) != 0) {
            TextViewBindingAdapter.setText(this.titleText, amount);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
