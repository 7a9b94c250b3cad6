/*
 * Binds a LoginConfigViewModel to a screen with a title, a subscription dropdown and a submit
 * button. Three LiveData values (selected offer, headline and error message) and the model are
 * tracked as bits in mDirtyFlags. onFieldChange and setViewModel set bits, and executeBindings
 * re-reads only the flagged values before applying them. The dropdown adapter is read from the
 * model only when the model changes or a full refresh runs. The submit button's ClickListener uses
 * this binding as its callback, and onItemClicked forwards to onContinueClicked.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.login.config.LoginConfigViewModel;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;

public class ConfigSubscriptionBinding extends LoginConfigBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scrolling container is found by id into slot 4, which goes to the base constructor.
        sViewsWithIds.put(R.id.config_subscription_scrolling_container, 4);
    }
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final DropdownView subscriptionsView;
    @NonNull
    private final Button submitButton;
    /**
     * Pending-update bits: 0x1 selected offer, 0x2 headline, 0x4 error message, 0x8 view model,
     * 0x10 full refresh. It stays at -1 until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1;

    public ConfigSubscriptionBinding(@NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfigSubscriptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of LiveData slots. View slots: 0 coordinator layout, 1 title, 2
        // dropdown, 3 submit button, 4 scroll container.
        super(bindingComponent, root, 3, (NestedScrollView) bindings[4]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subscriptionsView = (DropdownView) bindings[2];
        this.subscriptionsView.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Built once. executeBindings attaches it to the submit button only on a full-refresh pass
        // (bit 0x10).
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so setting it alone refreshes all
            // views.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // BR.viewModel is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            // A variable of the wrong type throws ClassCastException. Any other id returns false.
            setViewModel((LoginConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeSelectedItem(final MutableLiveData<SubscriberListResponse.Subscriber.Subscription> selectedItem, final int fieldId) {
        // Slot 0 tracks the selected offer. Bit 0x1 re-applies the selection to the dropdown.
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to the headline, so bit 0x2 refreshes titleView.
     */
    private boolean onChangeItems(final LiveData<String> items, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered to the error message, so bit 0x4 refreshes the dropdown's error text.
     */
    private boolean onChangeSubtitle(final LiveData<String> subtitle, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases match the slots passed to updateLiveDataRegistration. Any other slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedItem((MutableLiveData<SubscriberListResponse.Subscriber.Subscription>) object, fieldId);
            case 1:
                return onChangeItems((LiveData<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable final LoginConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes arriving mid-pass schedule a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LoginConfigViewModel viewModel = this.viewModel;
        SubscriberListResponse.Subscriber.Subscription selected = null;
        String subscriptionSubtitle = null;
        String subscriptionError = null;
        DropdownView.DropdownAdapter subscriptions = null;
        // 0x1f is the union of all bits. With no model, the dropdown gets a null adapter, null
        // error and null selection, and the title gets null text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // The adapter is read once per model change or full refresh; it is not observed.
                subscriptions = ((viewModel != null) ? viewModel.getSubscriptionDropdown() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                final LiveData<SubscriberListResponse.Subscriber.Subscription> selectedItem = (viewModel != null) ? viewModel.getSelectedOffer() : null;
                // Registering slot 0 moves observation to the new model's LiveData, or ends it for
                // null.
                updateLiveDataRegistration(0, selectedItem);
                if (selectedItem != null) {
                    selected = selectedItem.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                final LiveData<String> headline = (viewModel != null) ? viewModel.getHeadline() : null;
                updateLiveDataRegistration(1, headline);
                if (headline != null) {
                    subscriptionSubtitle = headline.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                final LiveData<String> subscriptionError_ = (viewModel != null) ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(2, subscriptionError_);
                if (subscriptionError_ != null) {
                    subscriptionError = subscriptionError_.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subscriptionSubtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.subscriptionsView.setAdapter(subscriptions);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.subscriptionsView.setError(subscriptionError);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs after setAdapter in the same pass, so after a model change the new adapter is
            // set before its selected offer.
            this.subscriptionsView.setSelectedItem(selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClicked(final int position, final View view) {
        final LoginConfigViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onContinueClicked();
        }
    }

}
