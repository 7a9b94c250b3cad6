/*
 * Binds a SubscriptionViewModel to the balance subscription card. Four LiveData values (loading,
 * button text, body text and alpha progress) and the model itself are each tracked as a bit in
 * mDirtyFlags. onFieldChange, setViewModel and invalidateAll set bits and request a rebind.
 * executeBindings then reads only the flagged values and pushes them into the title, subtitle,
 * card and action button. The action button gets a ClickListener built with this binding as its
 * ClickCallback, and onItemClicked forwards to the model's onSubscribeClick.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.recharge.viewmodel.SubscriptionViewModel;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class BalanceSubscriptionCardBinding extends BalanceSubscriptionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.balance_subscription_card, 4);
    }
    @NonNull
    private final SpinnerButton actionButton;
    /**
     * Pending-update bits: 0x1 loading, 0x2 button text, 0x4 body text, 0x8 alpha progress, 0x10
     * view model, 0x20 full refresh. It starts at -1 (every bit set), and the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final View.OnClickListener clickListener;

    public BalanceSubscriptionCardBinding(@NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // mapBindings collects 5 views under root into the array the private constructor reads,
        // using sViewsWithIds for the view located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BalanceSubscriptionCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order: 0 card, 1 subtitle, 2 title, 3 action button, 4 content container. The 4 is
        // the number of LiveData slots registered in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[1], (CardView) bindings[0]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.balanceCard.setTag(null);
        this.actionButton = (SpinnerButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Built once and reused. executeBindings attaches it to the button only on a full-refresh
        // pass (bit 0x20).
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first pass so every view gets its initial value.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone is enough, because every mask tested in executeBindings includes
            // it, so all views refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings, which resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            // A variable of the wrong type throws ClassCastException here. Any other id returns
            // false, telling the caller the variable was not taken.
            setViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 3 is registered to the model's alpha LiveData. Bit 0x8 refreshes the card's alpha and
     * scale.
     */
    private boolean onChangeProgress(final MutableLiveData<Float> progress, final int fieldId) {
        // Only BR._all counts. Any other fieldId leaves the flags untouched and returns false.
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to the model's button text, so bit 0x2 refreshes the action button
     * label.
     */
    private boolean onChangeTitle(final MutableLiveData<String> subtitle, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the body text. Bit 0x4 refreshes titleView.
     */
    private boolean onChangeSubtitle(final MutableLiveData<String> subtitle, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the loading flag. Bit 0x1 refreshes the button's in-progress state.
     */
    private boolean onChangeLoading(final MutableLiveData<Boolean> loading, final int fieldId) {
        if (fieldId == com.rensarel.self_service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeProgress((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read every model-derived value and re-register all
            // four LiveData slots against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubscriptionViewModel viewModel = this.viewModel;
        int titleResource = 0;
        String buttonText = null;
        float ui_scale = 0.0f;
        boolean loading = false;
        float ui_alpha = 0.0f;
        String titleText = null;
        float progressValue = 0.0f;
        // 0x3f is the union of all bits; the inner tests pick which values to read. Each test
        // combines its own bit with 0x10 (new model) and 0x20 (full refresh).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // With no model, the defaults stay: resource 0, null texts, loading false and
                // progress 0.
                if (viewModel != null) {
                    titleResource = viewModel.getTitleRes();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                final LiveData<Boolean> loading_ = (viewModel != null) ? viewModel.getLoading() : null;
                // Re-registering the slot moves observation to the new LiveData, or ends it when
                // null is passed.
                updateLiveDataRegistration(0, loading_);
                // safeUnbox turns a null value into false.
                loading = ViewDataBinding.safeUnbox((loading_!= null) ? loading_.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                final LiveData<String> buttonText_ = (viewModel != null) ? viewModel.getButtonText() : null;
                updateLiveDataRegistration(1, buttonText_);
                if (buttonText_ != null) {
                    buttonText = buttonText_.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                final LiveData<String> bodyText = (viewModel != null) ? viewModel.getBodyText() : null;
                updateLiveDataRegistration(2, bodyText);
                if (bodyText != null) {
                    titleText = bodyText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                final LiveData<Float> progress = (viewModel != null) ? viewModel.getAlpha() : null;
                updateLiveDataRegistration(3, progress);
                // A null progress value unboxes to 0.
                progressValue = ViewDataBinding.safeUnbox((progress!= null) ? progress.getValue() : null);
            }
            // Maps progress 0..1 onto scale 0.92..1.0 and alpha 0.5..1.0. For example, progress
            // 0.5 gives scale 0.92 + 0.04 = 0.96 and alpha 0.5 + 0.25 = 0.75. Progress 0 gives
            // scale 0.92 and half opacity.
            if ((dirtyFlags & 0x38L) != 0) {
                // read (0.92f + (progress * 0.08f))
                ui_scale = (0.92f + (progressValue * 0.08f));
                // read (0.5f + (progress * 0.5f))
                ui_alpha = (0.5f + (progressValue * 0.5f));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The int overload of setText treats titleResource as a string resource id taken from
            // getTitleRes.
            this.subtitleView.setText(titleResource);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Alpha and scale are applied only when ViewDataBinding reports a build SDK level of
            // 11 or more.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.balanceCard.setAlpha(ui_alpha);
                this.balanceCard.setScaleX(ui_scale);
                this.balanceCard.setScaleY(ui_scale);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh, since the listener object never changes.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.actionButton.setText(buttonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.actionButton.setInProgress(loading);
        }
    }

    @Override
    public final void onItemClicked(final int position, final View view) {
        final SubscriptionViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onSubscribeClick(view);
        }
    }
}
