/*
 * Binds one local SIM slot row to a SimCardItem. The ICC ID goes into a text view, and the slot
 * number is formatted into the slot label, which is shown only for dual-SIM items. setSimSlotInfo
 * stores the item in the inherited viewModel field and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under synchronized(this); when either bit is set, it
 * reads the item and writes the ICC ID text, the label text and the label visibility.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.ws.billing.SimCardItem;

public class SimCardLocalItemBinding extends SimCardLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header is located by id at slot 3; slots 0 to 2 hold tagged views.
        sViewsWithIds.put(R.id.simcard_local_header, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView iccIdText;

    public SimCardLocalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array of views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SimCardLocalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iccIdText = (TextView) bindings[2];
        this.iccIdText.setTag(null);
        // The superclass constructor stores slotLabel from slot 1 before its tag is cleared here.
        this.slotLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests only the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.simcardInfo is accepted. Any other id returns false.
        if (BR.simcardInfo == variableId) {
            setSimSlotInfo((SimCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSimSlotInfo(@Nullable SimCardItem simCardItem) {
        // The item goes into the inherited viewModel field, which executeBindings reads.
        this.viewModel = simCardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.simcardInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SimCardItem simcardInfo = viewModel;
        String simcardInfoIccId = null;
        boolean simcardInfoDualSim = false;
        String simcardLabelString;

        if ((dirtyFlags & 0x3L) != 0) {
            int simcardInfoSimSlot;
            if (simcardInfo != null) {
                simcardInfoIccId = simcardInfo.getIccId();
                simcardInfoDualSim = simcardInfo.getDualSim();
                simcardInfoSimSlot = simcardInfo.getSimSlot();
            } else {
                simcardInfoDualSim = false;
                // A null item gives slot 0 and not dual-SIM, so the label is formatted with 0 and
                // hidden, and the ICC ID text is set to null.
                simcardInfoSimSlot = 0;
            }

            // The slot number is the format argument of the string resource; for example, slot 2
            // fills that resource with 2.
            simcardLabelString = this.slotLabel.getResources().getString(R.string.settings_profile_sim_label_slot_index, simcardInfoSimSlot);
        } else {
            simcardLabelString = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.iccIdText, simcardInfoIccId);
            TextViewBindingAdapter.setText(this.slotLabel, simcardLabelString);
            // Visibility follows only the dual-SIM flag; a single-SIM item still gets its label
            // text but passes false.
            ViewBindings.setVisibleOrGone(this.slotLabel, simcardInfoDualSim);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
