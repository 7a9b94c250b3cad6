/*
 * Binds the settings screen to a SettingsProfilePresenter: it finds the profile rows, marketing
 * switch, SIM button and SIM list, observes ten LiveData values from the presenter and writes
 * their current values into the views. Each LiveData is registered under a local field id from 0
 * to 9, and a change comes back through onFieldChange, which sets one dirty bit. executeBindings
 * then re-reads and applies only the values whose masks overlap the pending bits. Bit 0x400 marks
 * a new presenter and bit 0x800 a full invalidation; both sit in every mask, so either one
 * refreshes all views. Row taps and switch toggles go through ClickListener and
 * CheckedChangeListener source ids back into the presenter, which is read at event time.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.CheckedChangeListener;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.settings.SettingsProfilePresenter;
import com.rensarel.self_service.ui.settings.SimCardAdapter;
import com.rensarel.self_service.util.ViewBindings;

public class SettingsFragmentBinding extends SettingsBinding implements CheckedChangeListener.CheckedChangeCallback,
        ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout contactRow;
    private final TextView displayNameText;
    private final LinearLayout passwordRow;
    private final TextView passwordMaskText;
    private final LinearLayout notificationSettingsRow;
    private final TextView addressText;
    private final LinearLayout emailRow;
    private final TextView placeholderText;
    /**
     * Each listener below is built in the constructor with a fixed source id that onItemClicked or
     * onItemChecked switches on, and executeBindings attaches them only on a full invalidation.
     */
    private final View.OnClickListener onNotificationSettingsClick;
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private final View.OnClickListener onPhoneClick;
    private final View.OnClickListener onPasswordClick;
    private final View.OnClickListener onSimClick;
    private final View.OnClickListener onEmailClick;
    private final LinearLayout phoneRow;
    private final TextView phoneNumberText;
    private final TextView emailText;
    // Writes the switch state back into the view model
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch after it has toggled and stores the state into getMarketingChecked.
            // That store returns through local field 9 as dirty bit 0x200, and a null presenter or
            // null LiveData drops the value.
            boolean checked = toggleSwitch.isChecked();
            SettingsProfilePresenter settingsProfilePresenter = SettingsFragmentBinding.this.viewModel;
            boolean viewModelNotNull = (settingsProfilePresenter != null);
            if (viewModelNotNull) {
                MutableLiveData<Boolean> enabled = settingsProfilePresenter.getMarketingChecked();
                boolean enabledNotNull = (enabled != null);
                if (enabledNotNull) {
                    enabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 match local fields 0 to 9, 0x400 is a new presenter and 0x800 is a full
     * invalidation. The -1 start reads as all pending until the constructor's invalidateAll sets
     * 0x800.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 19 are found by view id and passed only to the parent. Slots 0 to 14 come
        // from tagged views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.card_one, 15);
        sViewsWithIds.put(R.id.permissions_header, 16);
        sViewsWithIds.put(R.id.contact_permission_label, 17);
        sViewsWithIds.put(R.id.contact_permission_explainer, 18);
        sViewsWithIds.put(R.id.contact_permission_notice, 19);
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 7, the address LiveData. Only field id 0 sets 0x80 and returns true so a
     * rebind follows; any other field id is ignored.
     */
    private boolean onChangeHelp(MutableLiveData<String> help, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the email LiveData, sets bit 0x40, so only the 0xc40 block reloads the email.
     */
    private boolean onChangeEmail(MutableLiveData<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the display name LiveData, sets bit 4.
     */
    private boolean onChangeLabel(MutableLiveData<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, getMarketingChecked, sets bit 0x200; checkedListener's own write-back returns
     * along this path.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the placeholder LiveData, sets bit 2.
     */
    private boolean onChangeMessage(MutableLiveData<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the password mask LiveData, sets bit 0x100, which mask 0xd00 tests.
     */
    private boolean onChangeHeader(MutableLiveData<String> header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the phone number LiveData, sets bit 8.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the SIM button text LiveData, sets bit 1.
     */
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, getSimOrderEnabled, sets bit 0x20, which drives contactRow visibility.
     */
    private boolean onChangeChecked(MutableLiveData<Boolean> checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, getMarketingSwitchEnabled, sets bit 0x10, which drives whether the switch is
     * clickable.
     */
    private boolean onChangeVisible(MutableLiveData<Boolean> visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // cases 0 to 9 must stay in step with those calls. A true result makes the base binding
        // request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeMessage((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLabel((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVisible((MutableLiveData) object, fieldId);
            case 5:
                return onChangeChecked((MutableLiveData) object, fieldId);
            case 6:
                return onChangeEmail((MutableLiveData) object, fieldId);
            case 7:
                return onChangeHelp((MutableLiveData) object, fieldId);
            case 8:
                return onChangeHeader((MutableLiveData) object, fieldId);
            case 9:
                return onChangeEnabled((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isValid = true;
        // BR.viewModel is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell it was not handled.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here instead of returning false.
            setViewModel((SettingsProfilePresenter) variable);
        } else {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickListener instances made in the constructor: 1 phoneRow, 2
        // emailRow, 3 passwordRow, 4 simButton, 6 notificationSettingsRow. Id 5 belongs to the
        // checked-change listener. Each case reads this.viewModel at click time, so a null view
        // model makes the click a no-op.
        switch (sourceId) {
            case 1: {
                SettingsProfilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onPhoneClicked();
                }
                break;
            }
            case 2: {
                SettingsProfilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onEmailClicked();
                }
                break;
            }
            case 3: {
                SettingsProfilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onPasswordClicked();
                }
                break;
            }
            case 4: {
                SettingsProfilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onSimCardRequested();
                }
                break;
            }
            case 6: {
                SettingsProfilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onNotificationSettingsClicked();
                }
                break;
            }
        }
    }

    /**
     * Sets 0x400, which lies in every per-value mask, so the next pass re-reads all ten LiveData
     * from the new presenter and moves each registration onto it. For example, a snapshot of 0x400
     * matches 0xc01 through 0xe00 alike.
     */
    public void setViewModel(SettingsProfilePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not checked because only one checked listener (id 5) exists; the presenter
        // receives the button and its new state.
        SettingsProfilePresenter viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onMarketingPermissionChanged(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so a change that lands during this pass sets a
        // fresh bit and causes another pass instead of being wiped.
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsProfilePresenter viewModel = this.viewModel;
        String phoneNumber;
        boolean switchClickable;
        boolean contactRowVisible;
        String email;
        String address;
        String passwordMask;
        String placeholder;
        boolean switchChecked;
        String displayName;
        String simButtonText;
        SimCardAdapter simCardAdapter;
        // 0xfff covers all twelve bits. With none set, every value keeps its default and no view
        // below is touched.
        if ((dirtyFlagsSnapshot & 0xfffL) != 0L) {
            // Each mask is the value's own bit plus 0x400 and 0x800. For example, if only email
            // changed the snapshot is 0x40, and 0x40 & 0xc01 is 0, so simButtonText stays null.
            // The matching setText is skipped as well, which leaves the button's text as it was.
            if ((dirtyFlagsSnapshot & 0xc01L) != 0L) {
                LiveData simButtonTextData = (viewModel != null ? viewModel.getSimButtonText() : null);
                // Re-registering slot 0 moves the observer to whatever LiveData the current
                // presenter returns, or drops it when that is null.
                updateLiveDataRegistration(0, simButtonTextData);
                if (simButtonTextData != null) {
                    simButtonText = (String) simButtonTextData.getValue();
                } else {
                    simButtonText = null;
                }
            } else {
                simButtonText = null;
            }
            if ((dirtyFlagsSnapshot & 0xc02L) != 0L) {
                LiveData placeholderData = (viewModel != null ? viewModel.getPlaceholderText() : null);
                updateLiveDataRegistration(1, placeholderData);
                if (placeholderData != null) {
                    placeholder = (String) placeholderData.getValue();
                } else {
                    placeholder = null;
                }
            } else {
                placeholder = null;
            }
            if ((dirtyFlagsSnapshot & 0xc04L) != 0L) {
                LiveData displayNameData = (viewModel != null ? viewModel.getDisplayName() : null);
                updateLiveDataRegistration(2, displayNameData);
                if (displayNameData != null) {
                    displayName = (String) displayNameData.getValue();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            if ((dirtyFlagsSnapshot & 0xc08L) != 0L) {
                LiveData phoneNumberData = (viewModel != null ? viewModel.getPhoneNumber() : null);
                updateLiveDataRegistration(3, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = (String) phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlagsSnapshot & 0xc10L) != 0L) {
                LiveData switchClickableData = (viewModel != null ? viewModel.getMarketingSwitchEnabled() : null);
                updateLiveDataRegistration(4, switchClickableData);
                // safeUnbox turns a null Boolean into false, so a missing value leaves the switch
                // unclickable.
                switchClickable = ViewDataBinding.safeUnbox(switchClickableData != null ? (Boolean) switchClickableData.getValue() : null);
            } else {
                switchClickable = false;
            }
            if ((dirtyFlagsSnapshot & 0xc20L) != 0L) {
                LiveData contactRowVisibleData = (viewModel != null ? viewModel.getSimOrderEnabled() : null);
                updateLiveDataRegistration(5, contactRowVisibleData);
                // The LiveData holds the enabled state. A null or false value hides the row; true
                // shows it.
                contactRowVisible = ViewDataBinding.safeUnbox(contactRowVisibleData != null ? (Boolean) contactRowVisibleData.getValue() : null);
            } else {
                contactRowVisible = false;
            }
            if ((dirtyFlagsSnapshot & 0xc40L) != 0L) {
                LiveData emailData = (viewModel != null ? viewModel.getEmail() : null);
                updateLiveDataRegistration(6, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // simCardAdapter is a plain field and is not observed. It is re-read only on a new
            // presenter or a full invalidation, so replacing it on the same presenter is not
            // picked up until one of those happens.
            if ((dirtyFlagsSnapshot & 0xc00L) != 0L && viewModel != null) {
                simCardAdapter = viewModel.simCardAdapter;
            } else {
                simCardAdapter = null;
            }
            if ((dirtyFlagsSnapshot & 0xc80L) != 0L) {
                LiveData addressData = (viewModel != null ? viewModel.getAddress() : null);
                updateLiveDataRegistration(7, addressData);
                if (addressData != null) {
                    address = (String) addressData.getValue();
                } else {
                    address = null;
                }
            } else {
                address = null;
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800; the 0xe00 mask below pairs 0x200 with the
            // same two bits.
            if ((dirtyFlagsSnapshot & 0xd00L) != 0L) {
                LiveData passwordMaskData = (viewModel != null ? viewModel.getPasswordMask() : null);
                updateLiveDataRegistration(8, passwordMaskData);
                if (passwordMaskData != null) {
                    passwordMask = (String) passwordMaskData.getValue();
                } else {
                    passwordMask = null;
                }
            } else {
                passwordMask = null;
            }
            if ((dirtyFlagsSnapshot & 0xe00L) != 0L) {
                LiveData switchCheckedData = (viewModel != null ? viewModel.getMarketingChecked() : null);
                updateLiveDataRegistration(9, switchCheckedData);
                switchChecked = ViewDataBinding.safeUnbox(switchCheckedData != null ? (Boolean) switchCheckedData.getValue() : null);
            } else {
                switchChecked = false;
            }
        } else {
            displayName = null;
            placeholder = null;
            passwordMask = null;
            contactRowVisible = false;
            switchChecked = false;
            simButtonText = null;
            switchClickable = false;
            email = null;
            phoneNumber = null;
            simCardAdapter = null;
            address = null;
        }
        // Listeners are installed only on a full invalidation (0x800), which the constructor
        // triggers. A presenter change alone does not reattach them, because they look the
        // presenter up on each event.
        if ((dirtyFlagsSnapshot & 0x800L) != 0L) {
            this.simButton.setOnClickListener(this.onSimClick);
            // setListeners joins the presenter callback and checkedListener into one
            // checked-change listener on the switch, so both run for every toggle.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.onCheckedChangeListener, this.checkedListener);
            this.notificationSettingsRow.setOnClickListener(this.onNotificationSettingsClick);
            this.phoneRow.setOnClickListener(this.onPhoneClick);
            this.emailRow.setOnClickListener(this.onEmailClick);
            this.passwordRow.setOnClickListener(this.onPasswordClick);
        }
        if ((dirtyFlagsSnapshot & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.simButton, simButtonText);
        }
        if ((dirtyFlagsSnapshot & 0xe00L) != 0L) {
            // The adapter changes the switch only when its state differs, so the echo of
            // checkedListener's own write does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, switchChecked);
        }
        if ((dirtyFlagsSnapshot & 0xc10L) != 0L) {
            this.toggleSwitch.setClickable(switchClickable);
        }
        if ((dirtyFlagsSnapshot & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
        }
        if ((dirtyFlagsSnapshot & 0xc20L) != 0L) {
            ViewBindings.setVisibleOrGone(this.contactRow, contactRowVisible);
        }
        if ((dirtyFlagsSnapshot & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.placeholderText, placeholder);
        }
        if ((dirtyFlagsSnapshot & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlagsSnapshot & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumber);
        }
        if ((dirtyFlagsSnapshot & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if ((dirtyFlagsSnapshot & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordMaskText, passwordMask);
        }
        if ((dirtyFlagsSnapshot & 0xc00L) != 0L) {
            // A null presenter gives a null adapter here, which clears the list's adapter.
            this.recyclerView.setAdapter(simCardAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 is in every mask, so it alone forces a full pass, and
            // any other pending bits add nothing.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots and matches local field ids 0 to 9. The remaining
        // slots go to the parent's fields in the order its constructor takes them.
        super(bindingComponent, root, 10, (Button) bindings[11], (ConstraintLayout) bindings[15], (TextView) bindings[18], (TextView) bindings[17],
                (TextView) bindings[19], (SwitchCompat) bindings[12], (TextView) bindings[16], (NestedScrollView) bindings[0],
                (RecyclerView) bindings[9]);
        this.simButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.displayNameText = (TextView) bindings[1];
        this.displayNameText.setTag(null);
        this.contactRow = (LinearLayout) bindings[10];
        this.contactRow.setTag(null);
        this.placeholderText = (TextView) bindings[13];
        this.placeholderText.setTag(null);
        this.notificationSettingsRow = (LinearLayout) bindings[14];
        this.notificationSettingsRow.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.phoneRow = (LinearLayout) bindings[3];
        this.phoneRow.setTag(null);
        this.phoneNumberText = (TextView) bindings[4];
        this.phoneNumberText.setTag(null);
        this.emailRow = (LinearLayout) bindings[5];
        this.emailRow.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.passwordRow = (LinearLayout) bindings[7];
        this.passwordRow.setTag(null);
        this.passwordMaskText = (TextView) bindings[8];
        this.passwordMaskText.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source ids 1 to 6 must match the cases in onItemClicked and onItemChecked. They are
        // created before invalidateAll so the scheduled pass has listeners to attach.
        this.onCheckedChangeListener = new CheckedChangeListener(this, 5);
        this.onPasswordClick = new ClickListener(this, 3);
        this.onPhoneClick = new ClickListener(this, 1);
        this.onNotificationSettingsClick = new ClickListener(this, 6);
        this.onSimClick = new ClickListener(this, 4);
        this.onEmailClick = new ClickListener(this, 2);
        invalidateAll();
    }
}
