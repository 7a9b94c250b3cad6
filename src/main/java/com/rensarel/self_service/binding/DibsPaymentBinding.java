/*
 * Binds a payment screen to a DibsPaymentPresenter and shows or hides the payment frame according
 * to the presenter's loading-state LiveData. setViewModel stores the presenter and sets bit 0x2, a
 * LiveData change sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears these
 * bits under synchronized(this). When any bit is set, it re-observes the LiveData and passes the
 * value to ViewBindings.setVisibleOrGone for mPaymentFrame. No click listeners are bound here.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentPresenter;

import dk.dorvatec.android.library.DibsPayment;

public class DibsPaymentBinding extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The payment view and the spinning logo are located by id at slots 2 and 3; slots 0 and 1
        // hold the tagged container and frame.
        sViewsWithIds.put(R.id.dibsPayment, 2);
        sViewsWithIds.put(R.id.spinning_logo, 3);
    }
    // views
    @NonNull
    private final FrameLayout paymentContainer;

    public DibsPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, which the private constructor splits between the
        // superclass and paymentContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DibsPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the loading-state LiveData.
        super(bindingComponent, root, 1
            , (DibsPayment) bindings[2]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clears the tags on the tagged frame and container before the root is tagged.
        this.mPaymentFrame.setTag(null);
        this.paymentContainer = (FrameLayout) bindings[0];
        this.paymentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; executeBindings tests just the 0x7 mask, so any bit leads to a
                // full rebind.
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
        // Only variable id BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DibsPaymentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DibsPaymentPresenter viewModel) {
        // Bit 0x2 makes the next pass observe this presenter's loading state instead of the
        // previous one's.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading-state LiveData; any other index is not observed.
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadingState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared together, so a change during this pass schedules the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DibsPaymentPresenter viewModel = mViewModel;
        boolean viewModelLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Moves the observation in slot 0 to the current LiveData, or drops it when the
            // presenter or its LiveData is null.
            updateLiveDataRegistration(0, viewModelLoadingState);

            // A null presenter, LiveData or value unboxes to false.
            viewModelLoading = safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
        }
        // Uses the same mask as the read above, so every pass that reads the value also applies
        // it; the false from a missing presenter is applied as well.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibleOrGone(this.mPaymentFrame, viewModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
