/*
 * Binds a card carousel to a CardPaymentViewModel. setCreditCards stores the model, and
 * executeBindings reads the model's alpha LiveData and title resource and writes them into
 * cardView and emptyText. onItemClicked sends three clicks to goToPreviousPage, goToNextPage and
 * openCardPage. A single mDirtyFlags long, guarded by synchronized(this), records what changed:
 * 0x1 for an alpha LiveData change, 0x2 for a new view model and 0x4 for a full invalidation.
 * Setters and LiveData callbacks only set bits and request a rebind; executeBindings later takes
 * and clears the bits and updates only the views those bits cover.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.recharge.viewmodel.CardPaymentViewModel;

public class BalanceCardBinding extends ViewBalanceCreditCardsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by id rather than by tag; the numbers are their slots in the bindings
        // array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_credit_card, 5);
        sViewsWithIds.put(R.id.credit_card_counter, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;

    public BalanceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views of the root into one array, which the private constructor
        // hands to the superclass slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BalanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which holds the alpha
        // LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        // Clears the tag on each tag-located view before the root is tagged with this binding.
        this.addCardButton.setTag(null);
        this.cardListLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.emptyText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 2);
        // Sets bit 0x4, so the first executeBindings attaches the listeners and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than ORing them; 0x4 alone is enough because
                // every mask tested in executeBindings (0x7, 0x6 and 0x4) includes it.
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
            setCreditCards((CardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCards(@Nullable CardPaymentViewModel creditCards) {
        // Bit 0x2 refreshes the title text and re-reads the alpha LiveData. The listeners are left
        // alone because they read mCreditCards at click time.
        this.mCreditCards = creditCards;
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
                // Local field 0 is the alpha LiveData registered in executeBindings; any other
                // index is not observed and returns false.
                return onChangeCreditCardsAlphaData((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditCardsAlphaData(androidx.lifecycle.MutableLiveData<Float> creditCardsAlphaData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false and sets
        // nothing.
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
        // With a null view model every click does nothing, so clicks that come before
        // setCreditCards are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CardPaymentViewModel creditCards = mCreditCards;
                if (creditCards != null) {
                    creditCards.goToPreviousPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CardPaymentViewModel creditCards = mCreditCards;
                if (creditCards != null) {
                    creditCards.goToNextPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CardPaymentViewModel creditCards = mCreditCards;
                if (creditCards != null) {
                    creditCards.openCardPage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives while views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CardPaymentViewModel creditCards = mCreditCards;
        float alpha = 0f;
        int creditCardsTitleRes = 0;
        float scale;

        // Any bit re-reads the alpha: a new model may bring a different LiveData, and a full
        // invalidation needs both values.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData creditCardsAlphaData = null;
            if (creditCards != null) {
                creditCardsAlphaData = creditCards.getAlpha();
            }
            // Moves the observation in slot 0 to the current model's LiveData, or drops it when
            // the model or its LiveData is null.
            updateLiveDataRegistration(0, creditCardsAlphaData);

            // A null model, LiveData or value unboxes to 0f, giving alpha 0.5 and scale 0.92; a
            // value of 0.5 gives alpha 0.75 and scale 0.96, and a value of 1 gives 1 and 1.
            float alphaValue = safeUnbox(creditCardsAlphaData != null ? (Float) creditCardsAlphaData.getValue() : null);
            // the card fades to half alpha and shrinks to 92% scale as the value drops to 0
            alpha = alphaValue * 0.5f + 0.5f;
            scale = alphaValue * 0.08f + 0.92f;

            // The title resource is read only when the model changed or everything is invalid; an
            // alpha-only change (0x1) leaves the text as it is.
            if ((dirtyFlags & 0x6L) != 0 && creditCards != null) {
                creditCardsTitleRes = creditCards.getTitleRes();
            }
        } else {
            // Keeps scale definitely assigned; scale is read only under the same 0x7 mask, so this
            // value never reaches the view.
            scale = 0f;
        }
        // Listeners are attached only on a full invalidation; their targets never change, so later
        // passes need not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addCardButton.setOnClickListener(mCallback6);
            this.cardListLayout.setOnClickListener(mCallback4);
            this.footerLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A title resource of 0 means no resource and sets the text to null.
            this.emptyText.setText(creditCardsTitleRes != 0 ? this.emptyText.getContext().getText(creditCardsTitleRes) : null);
        }
        // The SDK check guards setAlpha and setScaleX/Y, which need API 11.
        if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 11) {
            this.cardView.setAlpha(alpha);
            this.cardView.setScaleX(scale);
            this.cardView.setScaleY(scale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
