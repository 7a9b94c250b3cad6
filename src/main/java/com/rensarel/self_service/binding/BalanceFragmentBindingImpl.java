/*
 * Binds the balance payment-choice layout to a PaymentChoosePresenter. It maps the views into
 * fields, observes six LiveData values from the presenter, and pushes their values into view
 * visibility, text and spinner progress. One dirtyFlags bitmask, guarded by synchronized(this),
 * records what is stale: bits 0x1–0x20 for the six LiveData slots, 0x40 for a new presenter and
 * 0x80 for a full refresh. Change callbacks and setViewModel set bits and request a rebind;
 * executeBindings later snapshots and clears the mask and touches only views whose bits are set.
 * Five ClickListener instances carry source ids that onItemClicked maps back to presenter actions.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;
import com.rensarel.self_service.util.ViewBindings;

public class BalanceFragmentBindingImpl extends BalanceFragmentBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Gives views found by id fixed slots 10–13 in the bindings array; slots 0–9 hold the views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.card_information, 10);
      sViewsWithIds.put(R.id.balance_credit_card, 11);
      sViewsWithIds.put(R.id.credit_card_counter, 12);
      sViewsWithIds.put(R.id.viewpager_choose, 13);
  }
  // views
  private final TextView balanceHint;
  private final ScrollView scrollView;
  // listeners
  private final View.OnClickListener startClick;
  private final View.OnClickListener nextCardClick;
  private final View.OnClickListener previousCardClick;
  private final View.OnClickListener addCardClick;
  private final View.OnClickListener submitPaymentClick;
  /**
   * -1 sets every bit, so the binding reports pending work from construction until the first
   * executeBindings, even before invalidateAll narrows the mask to 0x80.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock the writers use, so a bit set on another thread is seen here.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public BalanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is the bindings array size, covering slots 0–13 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private BalanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // 6 is the observed-field count, matching localFieldId 0–5 in onFieldChange. Casts follow the
    // abstract constructor's parameter order, so slot numbers and positions must stay in step;
    // e.g. slot 11 goes to linearLayout6 and slot 9 becomes primarySpinner.
    super(bindingComponent, root, 6
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[1]
        , (CardView) bindings[10]
        , (TextView) bindings[12]
        , (SpinnerButton) bindings[9]
        , (SpinnerButton) bindings[5]
        , (SpinnerButton) bindings[7]
        , (LinearLayout) bindings[6]
        , (ViewPager) bindings[13]
        );
    this.cardContainer.setTag(null);
    this.layoutTopUp.setTag(null);
    this.layoutWithdraw.setTag(null);
    this.titleText.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.balanceHint = (TextView) bindings[2];
    this.balanceHint.setTag(null);
    this.primarySpinner.setTag(null);
    this.secondarySpinner.setTag(null);
    this.tertiarySpinner.setTag(null);
    this.layoutSecondary.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    startClick = new ClickListener(this, 4);
    nextCardClick = new ClickListener(this, 2);
    previousCardClick = new ClickListener(this, 1);
    addCardClick = new ClickListener(this, 5);
    submitPaymentClick = new ClickListener(this, 3);
    // Runs last because the 0x80 pass it triggers attaches the listeners created just above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR: 0x80 replaces the -1 start value and any earlier bits, and
      // every mask tested in executeBindings contains 0x80, so all views are refreshed.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; returning
    // true lets the base class schedule a rebind, while unknown ids return false and trigger none.
    switch (localFieldId) {
      case 0 :
        return onChangeCreditProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeSecondProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeSecondText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeSubscriptionVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole value
  private boolean onChangeCreditProgress(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCreditCardProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 marks slot 0 (getTopUpInProgress) stale; the 0xc1 mask in executeBindings
          // picks it up.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondProgress(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSecondInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 marks slot 1 (getPrepareInProgress), read under mask 0xc2.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 marks slot 2 (getManualChoiceVisible), read under mask 0xc4.
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondText(androidx.lifecycle.MutableLiveData<String> ViewModelSecondText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x8 marks slot 3 (getButtonText), read under mask 0xc8.
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscriptionVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSubscriptionVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x10 marks slot 4 (getSubscriptionVisible), read under mask 0xd0.
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x20 marks slot 5 (getTitleText), read under mask 0xe0.
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id other than BR.viewModel so the caller can tell the variable is not
    // part of this layout.
    boolean variableSet = true;
    // BR.viewModel is the id of the view model variable
    if (BR.viewModel == variableId) {
      setViewModel((PaymentChoosePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PaymentChoosePresenter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is inside every LiveData mask (0xc1 through 0xe0), so a new presenter makes all six
      // values be re-read and re-registered; the listener branch tests 0x80 alone and does not
      // rerun.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentChoosePresenter viewModel = mViewModel;
    boolean viewModelSecondInProgress;
    String viewModelSecondText;
    boolean viewModelCreditCardProgress;
    boolean viewModelSubscriptionVisible;
    String viewModelTitle;
    boolean viewModelLoading;
    boolean viewModelNotLoading;

    // 0xff covers all eight bits; with none set, every value takes its default and each guarded
    // view update below is skipped as well.
    if ((dirtyFlags & 0xffL) != 0) {
      // Each mask is the field's own bit plus 0xc0. E.g. after setViewModel the mask is 0x40; 0x40
      // & 0xc1 is non-zero, so getTopUpInProgress is fetched again and registered in slot 0.
      if ((dirtyFlags & 0xc1L) != 0) {
        LiveData creditCardProgressData = null;
        if (viewModel != null) {
          creditCardProgressData = viewModel.getTopUpInProgress();
        }
        // Registering in slot 0 routes later value changes to onFieldChange(0, ...); a null
        // argument leaves the slot observing nothing.
        updateLiveDataRegistration(0, creditCardProgressData);
        // safeUnbox turns a null Boolean into false, so a missing presenter, missing LiveData or
        // unset value all read as not in progress.
        viewModelCreditCardProgress = safeUnbox(creditCardProgressData != null ? (Boolean) creditCardProgressData.getValue() : null);
      } else {
        viewModelCreditCardProgress = false;
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        LiveData secondInProgressData = null;
        if (viewModel != null) {
          secondInProgressData = viewModel.getPrepareInProgress();
        }
        updateLiveDataRegistration(1, secondInProgressData);
        viewModelSecondInProgress = safeUnbox(secondInProgressData != null ? (Boolean) secondInProgressData.getValue() : null);
      } else {
        viewModelSecondInProgress = false;
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        LiveData loadingData = null;
        if (viewModel != null) {
          loadingData = viewModel.getManualChoiceVisible();
        }
        updateLiveDataRegistration(2, loadingData);
        viewModelLoading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        // cardContainer gets this inverse while layoutSecondary gets the plain value, so the two
        // layouts always receive opposite flags.
        viewModelNotLoading = safeUnbox(!viewModelLoading);
      } else {
        viewModelLoading = false;
        viewModelNotLoading = false;
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        LiveData secondTextData = null;
        if (viewModel != null) {
          secondTextData = viewModel.getButtonText();
        }
        updateLiveDataRegistration(3, secondTextData);
        // Strings are not unboxed; a missing presenter or LiveData leaves the text null for
        // setText.
        if (secondTextData != null) {
          viewModelSecondText = (String) secondTextData.getValue();
        } else {
          viewModelSecondText = null;
        }
      } else {
        viewModelSecondText = null;
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        LiveData subscriptionVisibleData = null;
        if (viewModel != null) {
          subscriptionVisibleData = viewModel.getSubscriptionVisible();
        }
        updateLiveDataRegistration(4, subscriptionVisibleData);
        viewModelSubscriptionVisible = safeUnbox(subscriptionVisibleData != null ? (Boolean) subscriptionVisibleData.getValue() : null);
      } else {
        viewModelSubscriptionVisible = false;
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        LiveData titleData = null;
        if (viewModel != null) {
          titleData = viewModel.getTitleText();
        }
        updateLiveDataRegistration(5, titleData);
        if (titleData != null) {
          viewModelTitle = (String) titleData.getValue();
        } else {
          viewModelTitle = null;
        }
      } else {
        viewModelTitle = null;
      }
    } else {
      viewModelLoading = false;
      viewModelSubscriptionVisible = false;
      viewModelSecondInProgress = false;
      viewModelCreditCardProgress = false;
      viewModelSecondText = null;
      viewModelNotLoading = false;
      viewModelTitle = null;
    }
    // The same masks guard reading and writing, so defaults assigned above for unchanged fields
    // are never written to a view.
    if ((dirtyFlags & 0xc4L) != 0) {
      ViewBindings.setVisibleOrGone(this.cardContainer, viewModelNotLoading);
      ViewBindings.setVisibleOrGone(this.layoutSecondary, viewModelLoading);
    }
    // Listeners are attached only on a full refresh; a presenter change does not reattach them,
    // because clicks read mViewModel when they occur.
    if ((dirtyFlags & 0x80L) != 0) {
      this.layoutTopUp.setOnClickListener(previousCardClick);
      this.layoutWithdraw.setOnClickListener(nextCardClick);
      this.primarySpinner.setOnClickListener(addCardClick);
      this.secondarySpinner.setOnClickListener(submitPaymentClick);
      this.tertiarySpinner.setOnClickListener(startClick);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      ViewBindings.setVisibleOrGone(this.balanceHint, viewModelSubscriptionVisible);
    }
    // The prepare-in-progress value drives both the primary and tertiary spinners.
    if ((dirtyFlags & 0xc2L) != 0) {
      this.primarySpinner.setInProgress(viewModelSecondInProgress);
      this.tertiarySpinner.setInProgress(viewModelSecondInProgress);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      this.secondarySpinner.setText(viewModelSecondText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // The secondary spinner takes its text from getButtonText and its progress state from
      // getTopUpInProgress.
      this.secondarySpinner.setInProgress(viewModelCreditCardProgress);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, View view) {
    // The presenter is read at click time, so a presenter set after binding still gets clicks;
    // with none set, or an unknown source id, the click is dropped.
    PaymentChoosePresenter viewModel = mViewModel;
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.onPreviousCard(view);
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.onNextCard(view);
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.submitPayment();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          viewModel.start();
        }
        break;
      }
      case 5: {
        if (viewModel != null) {
          viewModel.addCardForPaymentType();
        }
        break;
      }
    }
  }
}
