/*
 * Binds an AutomaticRechargePresenter to a buttons layout. Four LiveData strings become button
 * texts, a LiveData<Boolean> drives the spinner button's progress state, and button clicks go back
 * into the presenter. Setters and LiveData changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits, then re-reads only the sources whose
 * mask matches. Each LiveData sits in a numbered observation slot, 0 to 4, whose changes arrive
 * through onFieldChange and set the matching bit. Clicks go through ClickListener instances
 * carrying the numbers 1 to 5, which onItemClicked switches on.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

/**
 * The view fields this code drives (spinnerButton, firstButton, secondButton, thirdButton,
 * actionButton) and the viewModel field are inherited from ButtonsLayoutBinding. The binding is
 * also the click callback for its own listeners.
 */
public class BalanceSubscriptionBinding2 extends ButtonsLayoutBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views that have ids but no bindings
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are ids of views with no binding expression, mapped to slots 6 to 11 of the
        // 12-entry bindings array. Slot 0 is the root and slots 1 to 5 are the bound views.
        sViewsWithIds.put(R.id.card_information, 6);
        sViewsWithIds.put(R.id.balance_automatic_subscription_title, 7);
        sViewsWithIds.put(R.id.divider_left, 8);
        sViewsWithIds.put(R.id.text_or, 9);
        sViewsWithIds.put(R.id.divider_right, 10);
        sViewsWithIds.put(R.id.custom_amount_edittext_subscription, 11);
    }

    /**
     * Bit 0x20 is part of every LiveData mask in executeBindings. So a new presenter makes the
     * next pass re-fetch all five sources from it, or drop their observations when it is null.
     */
    public void setViewModel(AutomaticRechargePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // requestRebind schedules executeBindings; it does not run it here. Several setter calls
        // before the pass therefore collapse into one update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reads the presenter at click time, so listeners attached once keep working after
     * setViewModel, and a tap does nothing while it is null. Numbers 1 to 4 call
     * onPresetAmountClick with the tapped view and 5 calls onSubmitClick; any other number does
     * nothing. Example: the spinner button's listener carries 5, so tapping it submits.
     */
    @Override
    public final void onItemClicked(int _internalCallbackNumber, View callbackArg_0) {
        boolean viewModelNull = false;
        switch (_internalCallbackNumber) {
            case 1:
                AutomaticRechargePresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onPresetAmountClick(callbackArg_0);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onPresetAmountClick(callbackArg_0);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onPresetAmountClick(callbackArg_0);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onPresetAmountClick(callbackArg_0);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onSubmitClick(callbackArg_0);
                }
                break;
        }
    }


    /**
     * Pending-change bits: 0x1 to 0x10 for LiveData slots 0 to 4, 0x20 for a new presenter, 0x40
     * for invalidateAll. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mRoot;

    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The field number does not match the callback number: mCallback1 carries 4, mCallback2
     * carries 2, mCallback3 carries 5, mCallback4 carries 3 and mCallback5 carries 1.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass sets a
     * fresh bit for the next one. Example: a change in slot 2 sets 0x4, which matches only masks
     * 0x64 and 0x7f. Only getButton4Label is re-read and only secondButton's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutomaticRechargePresenter presenter = viewModel;
        String button2Label;
        String viewModelSubtitle;
        String viewModelAmountText;
        boolean viewModelInProgress;
        String viewModelNote;
        // 0x7f covers every bit, and each later mask lies inside it. When no bit is set, all
        // locals keep their defaults and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Slot 0 reads getButton2Label, whose value ends up on actionButton.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> button2LabelData;
                if (presenter != null) {
                    button2LabelData = presenter.getButton2Label();
                } else {
                    button2LabelData = null;
                }
                // Points slot 0 at the current LiveData, so its later changes come back through
                // onFieldChange case 0. Passing null drops the earlier observation.
                updateLiveDataRegistration(0, button2LabelData);
                if (button2LabelData != null) {
                    button2Label = button2LabelData.getValue();
                } else {
                    button2Label = null;
                }
            } else {
                button2Label = null;
            }
            // Slot 1 reads getButton1Label, whose value is shown on thirdButton.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> subtitleData;
                if (presenter != null) {
                    subtitleData = presenter.getButton1Label();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    viewModelSubtitle = subtitleData.getValue();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }
            // Slot 2 reads getButton4Label, whose value is shown on secondButton.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> noteData;
                if (presenter != null) {
                    noteData = presenter.getButton4Label();
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(2, noteData);
                if (noteData != null) {
                    viewModelNote = noteData.getValue();
                } else {
                    viewModelNote = null;
                }
            } else {
                viewModelNote = null;
            }
            // Slot 3 reads getButton3Label, whose value is shown on firstButton.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> amountTextData;
                if (presenter != null) {
                    amountTextData = presenter.getButton3Label();
                } else {
                    amountTextData = null;
                }
                updateLiveDataRegistration(3, amountTextData);
                if (amountTextData != null) {
                    viewModelAmountText = amountTextData.getValue();
                } else {
                    viewModelAmountText = null;
                }
            } else {
                viewModelAmountText = null;
            }
            // Slot 4 reads getInProgress for the spinner button.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> inProgressData;
                if (presenter != null) {
                    inProgressData = presenter.getInProgress();
                } else {
                    inProgressData = null;
                }
                updateLiveDataRegistration(4, inProgressData);
                // safeUnbox turns a null LiveData value into false, so the spinner shows no
                // progress until a value is posted.
                viewModelInProgress = ViewDataBinding.safeUnbox(inProgressData != null ? inProgressData.getValue() : null);
            } else {
                viewModelInProgress = false;
            }
        } else {
            viewModelNote = null;
            button2Label = null;
            viewModelSubtitle = null;
            viewModelInProgress = false;
            viewModelAmountText = null;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. They
        // need no refresh on a new presenter because onItemClicked reads it at click time. The
        // spinner gets number 5 (submit); firstButton, secondButton, thirdButton and actionButton
        // get preset numbers 3, 4, 1 and 2.
        if ((dirtyFlags & 0x40L) != 0) {
            this.spinnerButton.setOnClickListener(this.mCallback3);
            this.firstButton.setOnClickListener(this.mCallback4);
            this.secondButton.setOnClickListener(this.mCallback1);
            this.thirdButton.setOnClickListener(this.mCallback5);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.spinnerButton.setInProgress(viewModelInProgress);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, viewModelAmountText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, viewModelNote);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, button2Label);
        }
    }


    /**
     * Reports true while any bit is set, including the initial -1 and the 0x40 from invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x40 rather than ORing them in. Because every mask includes 0x40,
     * the next pass still re-reads and re-applies everything, including the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 6;
        }
        requestRebind();
    }


    /**
     * The slot number chosen in updateLiveDataRegistration selects the handler, and each handler
     * marks its slot's bit. The return value tells the caller whether a rebind is needed; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButton2Label((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmountText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The int parameter named mDirtyFlags is the incoming fieldId and shadows the field, hence the
     * this.mDirtyFlags. Only fieldId 0 sets bit 0x1 and returns true; other ids return false. The
     * next four handlers follow the same rule for 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeButton2Label(androidx.lifecycle.MutableLiveData<String> presenterP, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> presenterQ, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<String> presenterN, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.lifecycle.MutableLiveData<String> presenterO, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<Boolean> presenterR, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the view tree under root and fills 12 slots: 0 is the root, 1 to 5 the
     * bound views, and 6 to 11 the ids listed in sViewsWithIds.
     */
    public BalanceSubscriptionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BalanceSubscriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one per LiveData slot. The array entries are cast in
        // the order of the superclass constructor's parameters.
        super(bindingComponent, root, 5
        , (SpinnerButton) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (CardView) bindings[6]
        , (EditText) bindings[11]
        , (View) bindings[8]
        , (View) bindings[10]
        , (TextView) bindings[9]
        );
        
        
        // Each bound view's tag is reset to null once the view has been captured from the bindings
        // array.
        this.spinnerButton.setTag(null);
        this.firstButton.setTag(null);
        
        
        this.secondButton.setTag(null);
        
        this.thirdButton.setTag(null);
        
        
        
        this.actionButton.setTag(null);
        
        
        
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        
        
        
        // setRootTag ties the root view to this binding so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 1);
        // Runs after every view and listener field is assigned, so the first executeBindings,
        // driven by 0x40, finds them all set.
        invalidateAll();
    }
    /**
     * Only BR.viewModel is accepted; any other id returns false. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    



}
