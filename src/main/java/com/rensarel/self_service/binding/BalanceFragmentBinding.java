/*
 * Declares the typed view handles and presenter slot for the balance payment-choice layout, which
 * a concrete subclass fills from a mapped bindings array. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then keeps nine of the
 * supplied views as public final fields. The linearLayout6, cardInformation and creditCardCounter
 * parameters are accepted but not stored in any field.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class BalanceFragmentBinding extends ViewDataBinding {
  public final LinearLayout cardContainer;

  public final LinearLayout layoutTopUp;

  public final LinearLayout layoutWithdraw;

  public final TextView titleText;

  public final SpinnerButton primarySpinner;

  public final SpinnerButton secondarySpinner;

  public final SpinnerButton tertiarySpinner;

  public final LinearLayout layoutSecondary;

  public final ViewPager viewPager;

  /**
   * Protected so the subclass's setViewModel can assign it; the subclass reads it both when
   * binding values and when routing clicks.
   */
  protected PaymentChoosePresenter mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 6, one
   * slot per LiveData it watches.
   */
  protected BalanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardContainer, LinearLayout layoutTopUp, LinearLayout layoutWithdraw,
      LinearLayout linearLayout6, TextView titleText, CardView cardInformation,
      TextView creditCardCounter, SpinnerButton primarySpinner, SpinnerButton secondarySpinner,
      SpinnerButton tertiarySpinner, LinearLayout layoutSecondary, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.layoutTopUp = layoutTopUp;
    this.layoutWithdraw = layoutWithdraw;
    this.titleText = titleText;
    this.primarySpinner = primarySpinner;
    this.secondarySpinner = secondarySpinner;
    this.tertiarySpinner = tertiarySpinner;
    this.layoutSecondary = layoutSecondary;
    this.viewPager = viewPager;
  }
}
