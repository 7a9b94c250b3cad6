/*
 * Connects the recharge confirmation card to a ConfirmationPresenter through one click listener.
 * The 5-slot bindings array holds the root LinearLayout at 0, the confirm button at 1 and
 * id-mapped views at 2–4. Two dirty bits exist: 0x1, set when a presenter is assigned, and 0x2,
 * set by invalidateAll; only 0x2 makes executeBindings attach the listener, and the presenter is
 * read only when a click arrives.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.balance.confirmation.ConfirmationPresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class RechargeCardBindingImpl extends RechargeCardBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 2–4 must match the casts in the private constructor; slot 1, the confirm button, is not
   * listed here and is cleared of its tag instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.card_information, 2);
      sViewsWithIds.put(R.id.balance_recharge_title, 3);
      sViewsWithIds.put(R.id.confirm_body, 4);
  }
  // views
  private final LinearLayout cardInfoLayout;
  // listeners
  private final View.OnClickListener payClick;
  private long dirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public RechargeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RechargeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // 0 observed fields, as onFieldChange ignores every change.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (CardView) bindings[2]
        , (TextView) bindings[4]
        , (SpinnerButton) bindings[1]
        );
    this.confirmButton.setTag(null);
    this.cardInfoLayout = (LinearLayout) bindings[0];
    this.cardInfoLayout.setTag(null);
    setRootTag(root);
    // listeners
    payClick = new ClickListener(this, 1);
    // Runs after payClick exists because the 0x2 pass it triggers attaches that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, the bit that attaches payClick; a presenter change (0x1) alone
      // updates no view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 6 is the id of the view model variable
    if (BR.viewModel == variableId) {
      setViewModel((ConfirmationPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ConfirmationPresenter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so bits set during this pass are kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(payClick);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, View view) {
    ConfirmationPresenter viewModel = mViewModel;
    // With no presenter set, the click does nothing.
    if (viewModel != null) {
      viewModel.confirmPayment();
    }
  }
}
