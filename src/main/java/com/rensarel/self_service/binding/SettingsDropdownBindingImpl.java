/*
 * Binds a subscription picker to a SubscriptionEditPresenter: a title text, a dropdown with its
 * adapter and selected subscription, and a submit button that saves and shows progress. The
 * selected subscription, title and loading LiveData values are observed as local fields 0 to 2.
 * Their changes each raise one dirty bit through onFieldChange. executeBindings clears the bits,
 * reads just what a raised bit affects and re-registers the observers before updating the views.
 * The button's listener is attached once and reads the presenter only when tapped, so a presenter
 * change does not rebind it.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenter;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ui.view.SpinnerButton;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;

public class SettingsDropdownBindingImpl extends SettingsBindingBase implements com.rensarel.self_service.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final DropdownView dropdown;
    private final SpinnerButton submitButton;
    // listeners
    private final View.OnClickListener submitClickListener;

    // local field ids of the observed live data
    private static final int LOCAL_FIELD_0 = 0; // viewModel.selectedSubscription
    private static final int LOCAL_FIELD_1 = 1; // viewModel.title
    private static final int LOCAL_FIELD_2 = 2; // viewModel.inProgress

    /* flag mapping
        flag 0 (0x1L): settingsViewModel.selectedSubscription
        flag 1 (0x2L): settingsViewModel.title
        flag 2 (0x4L): settingsViewModel.inProgress
        flag 3 (0x8L): settingsViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffl;

    public SettingsDropdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id lookups: slot 0 is the root, then the title, dropdown and button in
        // order, as the constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per LiveData, matching the indices given to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's marker tag is cleared after lookup; setRootTag below then links the
        // binding to its root.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dropdown = (DropdownView) bindings[2];
        this.dropdown.setTag(null);
        this.submitButton = (SpinnerButton) bindings[3];
        this.submitButton.setTag(null);

        setRootTag(root);
        // listeners
        this.submitClickListener = new com.rensarel.self_service.listener.ClickListener(this, 1);invalidateAll();
    }

    private boolean onChangeInProgress(androidx.lifecycle.MutableLiveData<Boolean> ObservableField, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; the bit raised is 0x4 here, 0x1
        // and 0x2 in the next two handlers, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedSubscription(androidx.lifecycle.MutableLiveData<SubscriberListResponse.Subscriber.Subscription> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own handler, so the bit raised matches the LiveData that
        // changed; an unknown id returns false.
        switch (localFieldId) {
            case LOCAL_FIELD_0 :
                return onChangeSelectedSubscription((androidx.lifecycle.MutableLiveData<SubscriberListResponse.Subscriber.Subscription>) object, fieldId);
            case LOCAL_FIELD_1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case LOCAL_FIELD_2 :
                return onChangeInProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SubscriptionEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SubscriptionEditPresenter SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
                // Bit 0x8 lies in every mask except the lone 0x10 check, so a new presenter
                // refreshes title, adapter, selection and progress but leaves the click listener
                // as attached.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int callbackId, final View a) {
        // ViewModel::save
        SubscriptionEditPresenter settingsViewModel = this.settingsViewModel;
        if (settingsViewModel != null) {
            settingsViewModel.save();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during the pass schedule another
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // settingsViewModel.inProgress
        LiveData<Boolean> settingsViewModelInProgress = null;
        // settingsViewModel.selectedSubscription
        LiveData<SubscriberListResponse.Subscriber.Subscription> settingsViewModelSelectedSubscription = null;
        // settingsViewModel.title
        LiveData<String> settingsViewModelTitle = null;
        // settingsViewModel.inProgress.getValue()
        boolean settingsViewModelInProgressGetValue = false;
        // settingsViewModel.selectedSubscription.getValue()
        SubscriberListResponse.Subscriber.Subscription settingsViewModelSelectedSubscriptionGetValue = null;
        // settingsViewModel
        SubscriptionEditPresenter settingsViewModel = this.settingsViewModel;
        // settingsViewModel.getSelector()
        DropdownView.DropdownAdapter settingsViewModelSelector = null;
        // settingsViewModel.title.getValue()
        String settingsViewModelTitleGetValue = null;


        // Example: a title change raises only 0x2, which matches 0x1a but not 0x18, 0x19 or 0x1c,
        // so only the title is read and set while the adapter and selection stay untouched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter has no LiveData, so only the presenter and invalidate bits in mask 0x18
            // re-read it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.getSelector()
                        settingsViewModelSelector = settingsViewModel.getSelector();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.selectedSubscription
                        settingsViewModelSelectedSubscription = settingsViewModel.getSelectedSubscription();
                    }
                    // Points the local field 0 observer at the current selection LiveData,
                    // replacing any earlier one, and drops it when null; updates arrive only once
                    // a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, settingsViewModelSelectedSubscription);


                    if (settingsViewModelSelectedSubscription != null) {
                        // read settingsViewModel.selectedSubscription.getValue()
                        settingsViewModelSelectedSubscriptionGetValue = settingsViewModelSelectedSubscription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.title
                        settingsViewModelTitle = settingsViewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, settingsViewModelTitle);


                    if (settingsViewModelTitle != null) {
                        // read settingsViewModel.title.getValue()
                        settingsViewModelTitleGetValue = settingsViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.inProgress
                        settingsViewModelInProgress = settingsViewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, settingsViewModelInProgress);


                    // read settingsViewModel.inProgress.getValue()
                    settingsViewModelInProgressGetValue = ViewDataBinding.safeUnbox(settingsViewModelInProgress != null ? settingsViewModelInProgress.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, settingsViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The adapter is set before the selection below, so when both are dirty, as after a
            // presenter change, the selection goes to the new adapter.
            this.dropdown.setAdapter(settingsViewModelSelector);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.dropdown.setSelectedItem(settingsViewModelSelectedSubscriptionGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the invalidateAll bit attaches the listener; the constructor's call sets it, so
            // the button is wired on the first pass.
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setInProgress(settingsViewModelInProgressGetValue);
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
                // Replaces all bits with 0x10, included in every mask, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
