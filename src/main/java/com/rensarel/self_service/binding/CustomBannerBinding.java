/*
 * Binds a dashboard banner card to an ImageCardViewModel. The card's alpha and scale follow the
 * model's alpha LiveData. A click on the card goes to onCardClick with the clicked view, and a
 * click on the image goes to onDetailsClick. It uses a dirty-bit scheme under synchronized(this):
 * 0x1 for an alpha LiveData change, 0x2 for a new view model and 0x4 for a full invalidation.
 * Setters and LiveData callbacks only set bits, and executeBindings applies them.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.usage.ImageCardViewModel;

public class CustomBannerBinding extends DashboardBannerBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only this image is located by id, at slot 2; slots 0 and 1 hold tagged views.
        sViewsWithIds.put(R.id.custom_banner_card_image, 2);
    }
    // views
    @NonNull
    private final ImageView cardImage;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback12;
    @NonNull
    private final View.OnClickListener mCallback13;

    public CustomBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the card at 0, the clickable image at 1 and the
        // id-mapped image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, observes the alpha LiveData.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            );
        // The superclass constructor assigns bannerCard from slot 0, so its tag can be cleared
        // here.
        this.bannerCard.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which every mask in executeBindings includes.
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
            setViewModel((ImageCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCardViewModel viewModel) {
        // Bit 0x2 makes the next pass re-read the new model's alpha LiveData. The click handlers
        // read this.viewModel at click time and need no rebinding.
        this.viewModel = viewModel;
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
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<Float> viewModelAlpha, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and counts as a change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ImageCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The card click hands the clicked view to the model; the image click passes
                    // nothing.
                    viewModel.onCardClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ImageCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDetailsClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step lets a change made during binding
            // queue another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ImageCardViewModel viewModel = this.viewModel;
        float alpha = 0f;
        float scale;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelAlpha = null;
            if (viewModel != null) {
                viewModelAlpha = viewModel.getAlpha();
            }
            // Moves the observation in slot 0 to the current LiveData, or drops it when the model
            // or its LiveData is null.
            updateLiveDataRegistration(0, viewModelAlpha);

            // A null model, LiveData or value unboxes to 0f, giving alpha 0.5 and scale 0.92; a
            // value of 0.25 gives alpha 0.625 and scale 0.94.
            float alphaValue = safeUnbox(viewModelAlpha != null ? (Float) viewModelAlpha.getValue() : null);
            // the card fades to half alpha and shrinks to 92% scale as the value drops to 0
            alpha = alphaValue * 0.5f + 0.5f;
            scale = alphaValue * 0.08f + 0.92f;
        } else {
            // Gives scale a definite value; scale is applied only under the same 0x7 mask.
            scale = 0f;
        }
        // setAlpha and setScaleX/Y need API 11, hence the SDK check.
        if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 11) {
            this.bannerCard.setAlpha(alpha);
            this.bannerCard.setScaleX(scale);
            this.bannerCard.setScaleY(scale);
        }
        // Listeners are attached once per full invalidation, since their targets never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerCard.setOnClickListener(mCallback12);
            this.cardImage.setOnClickListener(mCallback13);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
