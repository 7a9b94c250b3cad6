/*
 * Binds a SIM card details panel. A SimCardInfo supplies the ICC ID, PIN and PUK texts, and a
 * SimCardSettingsViewModel receives clicks on the ICC ID row through onOrderSimCardClicked. Each
 * variable arrives through setVariable or its setter, which stores the value, sets a dirty bit
 * (0x1 for the SIM info, 0x2 for the settings model) and requests a rebind; invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under synchronized(this). It writes the three
 * texts when 0x1 or 0x4 is set and attaches the click listener only on 0x4.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.settings.SimCardSettingsViewModel;
import com.rensarel.self_service.ws.billing.SimCardInfo;

public class SimCardApiBinding extends ViewBalanceHeaderBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 5 to 10; slots 0 to 4 hold tagged views.
        sViewsWithIds.put(R.id.simcard_api_header, 5);
        sViewsWithIds.put(R.id.simcard_api_icc_id_label, 6);
        sViewsWithIds.put(R.id.simcard_api_icc_id_arrow, 7);
        sViewsWithIds.put(R.id.simcard_api_icc_divider, 8);
        sViewsWithIds.put(R.id.simcard_api_pin, 9);
        sViewsWithIds.put(R.id.simcard_api_pin_divider, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View iccIdRow;
    @NonNull
    private final TextView pinText;
    @NonNull
    private final TextView pukText;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public SimCardApiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, split between the superclass views and this class's
        // private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SimCardApiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so only the setters and invalidateAll trigger
        // rebinds.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iccIdRow = (View) bindings[1];
        this.iccIdRow.setTag(null);
        this.pinText = (TextView) bindings[3];
        this.pinText.setTag(null);
        this.pukText = (TextView) bindings[4];
        this.pukText.setTag(null);
        // mHeaderTitle comes from the superclass and receives the ICC ID text in executeBindings.
        this.mHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks that executeBindings tests, 0x4 and 0x5,
                // include it.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted; any other returns false and leaves both fields unchanged.
        if (BR.simcardInfo == variableId) {
            setSimcardInfo((SimCardInfo) variable);
        }
        else if (BR.settingsViewModel == variableId) {
            setSettingsViewModel((SimCardSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsViewModel(@Nullable SimCardSettingsViewModel settingsViewModel) {
        // Bit 0x2 is in neither mask of executeBindings, so a new settings model starts a pass
        // that updates no view; the click handler reads mSettingsViewModel at click time.
        this.mSettingsViewModel = settingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsViewModel);
        super.requestRebind();
    }

    public void setSimcardInfo(@Nullable SimCardInfo simcardInfo) {
        // The SIM info is kept in the superclass field mBalanceViewModel, which executeBindings
        // reads back.
        this.mBalanceViewModel = simcardInfo;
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
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SimCardSettingsViewModel settingsViewModel = mSettingsViewModel;
        // A click that comes before a settings model is set does nothing.
        if (settingsViewModel != null) {
            settingsViewModel.onOrderSimCardClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one locked step, so a change during binding queues
            // another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SimCardInfo simcardInfo = mBalanceViewModel;
        String simcardInfoPin = null;
        String simcardInfoPuk;
        String simcardInfoIccId;

        // With a null SimCardInfo, or with neither 0x1 nor 0x4 set, all three strings stay null.
        if ((dirtyFlags & 0x5L) != 0 && simcardInfo != null) {
            simcardInfoIccId = simcardInfo.getIccId();
            simcardInfoPin = simcardInfo.getPin();
            simcardInfoPuk = simcardInfo.getPuk();
        } else {
            simcardInfoPuk = null;
            simcardInfoIccId = null;
        }
        // The listener is set only on a full invalidation; it needs no rebinding because the model
        // is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iccIdRow.setOnClickListener(mCallback1);
        }
        // When either bit is set, a null SimCardInfo writes null into all three texts.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.pinText, simcardInfoPin);
            TextViewBindingAdapter.setText(this.pukText, simcardInfoPuk);
            TextViewBindingAdapter.setText(this.mHeaderTitle, simcardInfoIccId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
