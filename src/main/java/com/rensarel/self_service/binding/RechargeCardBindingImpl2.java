/*
 * Binds a ManualRefillViewModel to the manual recharge card: a title that toggles details, four
 * preset amount buttons, an amount input and a confirm SpinnerButton. Two LiveData are observed:
 * the float from getAlpha in slot 0 drives the card's alpha and scale, and the loading flag in
 * slot 1 drives the confirm button. Titles, button texts, the icon, visibility and the amount
 * watcher are read directly from the model. Clicks go through five ClickListener objects that call
 * onItemClicked with an id, and onItemClicked reads the current model at click time. Bits: 0x1
 * float, 0x2 loading, 0x4 view model, 0x8 full rebind.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.recharge.viewmodel.ManualRefillViewModel;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class RechargeCardBindingImpl2 extends ViewBalanceRechargeBinding implements ClickListener.ClickCallback {

    // Includes is expected to be `null` and `sViewWithIds` will contain all interesting views
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 9–14 are found by resource id; 0–8 carry binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_recharge_card, 9);
        sViewsWithIds.put(R.id.manual_refilling_card_divider, 10);
        sViewsWithIds.put(R.id.manual_refilling_card_sub_title, 11);
        sViewsWithIds.put(R.id.divider_left, 12);
        sViewsWithIds.put(R.id.text_or, 13);
        sViewsWithIds.put(R.id.divider_right, 14);
    }

    /**
     * Created once and retargeted with withModel on each model change.
     */
    private AmountTextWatcher cachedTextWatcher;

    /**
     * Each forwards a click to onItemClicked with the fixed id it was given at construction.
     */
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback2;

    private long dirtyFlags = -1L;

    public RechargeCardBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering indices 0–14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RechargeCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots handled in onFieldChange.
        super(bindingComponent, root,
                2,
                (LinearLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[3],
                (Button) bindings[4],
                (CardView) bindings[0],
                (EditText) bindings[7],
                (View) bindings[12],
                (View) bindings[14],
                (View) bindings[10],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[11],
                (SpinnerButton) bindings[8],
                (TextView) bindings[13]);
        this.rechargeTitle.setTag(null);
        this.amountButtonOne.setTag(null);
        this.amountButtonTwo.setTag(null);
        this.amountButtonThree.setTag(null);
        this.amountButtonFour.setTag(null);
        this.rechargeCard.setTag(null);
        this.amountInput.setTag(null);
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Listeners
        this.callback5 = new ClickListener(this, 5);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        this.callback4 = new ClickListener(this, 4);
        this.callback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgress((MutableLiveData<Float>) object, fieldId);
            case 1:
                return onChangeInProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with field id 0. That case marks the bit and returns true so a
     * rebind is scheduled; any other id returns false.
     */
    private boolean onChangeProgress(MutableLiveData<Float> progress, int fieldId) {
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

    private boolean onChangeInProgress(MutableLiveData<Boolean> inProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // BR.viewModel is the view model's variable id. It must match the id passed to notifyPropertyChanged
        // in setViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((ManualRefillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 lies in 0xc, 0xd and 0xe, so a new model refreshes the plain values and re-registers
     * both LiveData. It doesn't reattach the click listeners, which look up the model when
     * clicked.
     */
    @Override
    public void setViewModel(@Nullable ManualRefillViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Ids 1–5 match the ClickListener objects built in the constructor. Id 1 toggles details from
     * the title; ids 2–5 all pass the clicked view to onAmountButtonClick, so that view is the
     * only thing distinguishing the four buttons here. With no model the click is ignored.
     */
    @Override
    public final void onItemClicked(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                ManualRefillViewModel vm = mViewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.toggleDetails();
                }
                break;
            }
            case 2: {
                ManualRefillViewModel vm = mViewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.onAmountButtonClick(view);
                }
                break;
            }
            case 3: {
                ManualRefillViewModel vm = mViewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.onAmountButtonClick(view);
                }
                break;
            }
            case 4: {
                ManualRefillViewModel vm = mViewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.onAmountButtonClick(view);
                }
                break;
            }
            case 5: {
                ManualRefillViewModel vm = mViewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.onAmountButtonClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock, so changes made during the pass
        // trigger another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean viewModelIsAutoMode = null;
        int endDrawable = 0;
        String buttonOneText = null;
        String buttonTwoText = null;
        String buttonThreeText = null;
        String buttonFourText = null;
        AmountTextWatcher amountTextWatcher = null;
        int titleRes = 0;
        ManualRefillViewModel vm = mViewModel;
        boolean isAutoMode = false;
        boolean isInProgress = false;
        LiveData<Float> progress = null;
        LiveData<Boolean> inProgress = null;
        float alpha = 0.0f;
        float scale = 0.0f;
        if ((dirtyFlags & 0xfL) != 0) {
            // These values aren't LiveData, so nothing is registered for them; they refresh only
            // on a model change or a full rebind (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read viewModel.rechargeSupported
                    viewModelIsAutoMode = vm.isRechargeSupported();
                    buttonFourText = vm.getAmountText2();
                    buttonThreeText = vm.getAmountText1();
                    buttonTwoText = vm.getAmountText4();
                    buttonOneText = vm.getAmountText3();
                    endDrawable = vm.getArrowIcon();

                    // read vm.textWatcher.withModel(vm)
                    AmountTextWatcher cachedTextWatcher = this.cachedTextWatcher;
                    if (cachedTextWatcher == null) {
                        cachedTextWatcher = new AmountTextWatcher();
                        this.cachedTextWatcher = cachedTextWatcher;
                    }
                    amountTextWatcher = cachedTextWatcher;
                    amountTextWatcher = amountTextWatcher.withModel(vm);

                    titleRes = vm.getTitleRes();
                }
                // safeUnbox maps a null Boolean, or the no-model case, to false before the value
                // reaches setVisibleOrGone.
                isAutoMode = safeUnbox(viewModelIsAutoMode);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read confirmProgress.progress
                    progress = vm.getAlpha();
                }
                updateLiveDataRegistration(0, progress);

                // A null LiveData or value becomes 0f. The float maps linearly: 0 gives scale 0.92
                // and alpha 0.5, 0.5 gives 0.96 and 0.75, and 1 gives 1.0 and 1.0.
                float progressValue = safeUnbox(progress != null ? progress.getValue() : null);
                scale = progressValue * (0.08f) + 0.92f;
                alpha = progressValue * (0.5f) + 0.5f;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read confirmProgress.inProgress
                    inProgress = vm.getLoading();
                }
                updateLiveDataRegistration(1, inProgress);

                // A missing loading value is treated as false.
                isInProgress = safeUnbox(inProgress != null ? inProgress.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setEndDrawable(this.rechargeTitle, endDrawable);
            // A title resource of 0 means no resource, so the title text is set to null instead of
            // resolving id 0.
            this.rechargeTitle.setText(titleRes != 0 ? this.rechargeTitle.getContext().getText(titleRes) : null);
            TextViewBindingAdapter.setText(this.amountButtonOne, buttonOneText);
            TextViewBindingAdapter.setText(this.amountButtonTwo, buttonTwoText);
            TextViewBindingAdapter.setText(this.amountButtonThree, buttonThreeText);
            TextViewBindingAdapter.setText(this.amountButtonFour, buttonFourText);
            // Only the on-text-changed callback is used. The adapter swaps out the watcher it
            // installed on a previous pass, and a null watcher (no model) leaves none.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, amountTextWatcher, null, null);
            ViewBindings.setVisibleOrGone(this.rootLayout, isAutoMode);
        }
        // Listeners are attached only when 0x8 is set, which happens only through invalidateAll.
        // Their targets are fixed ids, so model changes don't need to touch them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rechargeTitle.setOnClickListener(this.callback1);
            // Button one uses id 4, two uses 5, three uses 2 and four uses 3; all four end in
            // onAmountButtonClick, so only the title's id 1 behaves differently.
            this.amountButtonOne.setOnClickListener(this.callback4);
            this.amountButtonTwo.setOnClickListener(this.callback5);
            this.amountButtonThree.setOnClickListener(this.callback2);
            this.amountButtonFour.setOnClickListener(this.callback3);
        }
        // View.setAlpha and setScaleX/Y exist only from API 11, hence the SDK check.
        if ((dirtyFlags & 0xdL) != 0 && getBuildSdkInt() >= 11) {
            this.rechargeCard.setAlpha(alpha);

            this.rechargeCard.setScaleX(scale);
            this.rechargeCard.setScaleY(scale);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.confirmButton.setInProgress(isInProgress);
        }
    }

    /**
     * True while any bit is pending, including the 0x8 set in the constructor until the first
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces the -1 start value. 0x8 is in every mask, so the next pass
            // refreshes all views and attaches the listeners.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Passes amount text changes to onAmountTextChanged on the bound model. withModel returns null
     * for a null model, so the amount input then gets no watcher.
     */
    public static class AmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ManualRefillViewModel viewModel;

        public AmountTextWatcher withModel(ManualRefillViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int lengthBefore, int lengthAfter) {
            viewModel.onAmountTextChanged(sequence, start, lengthBefore, lengthAfter);
        }
    }
}
