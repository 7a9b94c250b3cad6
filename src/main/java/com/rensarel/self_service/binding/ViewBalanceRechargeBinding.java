/*
 * Declares the manual refill layout's binding: nine views are kept as public fields, a
 * ManualRefillViewModel slot is exposed through an abstract setter and a plain getter, and two
 * static factories inflate R.layout.view_balance_recharge. The constructor receives fifteen views;
 * balanceRecharge, keyboardDivider, keyboardContainer, bottomGuideline, recharge and
 * inputDescription are accepted but stored in no field.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.recharge.viewmodel.ManualRefillViewModel;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class ViewBalanceRechargeBinding extends ViewDataBinding {
  public final AppCompatTextView rechargeTitle;

  public final Button amountButtonOne;

  public final Button amountButtonTwo;

  public final Button amountButtonThree;

  public final Button amountButtonFour;

  public final CardView rechargeCard;

  public final EditText amountInput;

  public final ConstraintLayout rootLayout;

  public final SpinnerButton confirmButton;

  protected ManualRefillViewModel mViewModel;

  protected ViewBalanceRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceRecharge, AppCompatTextView rechargeTitle, Button amountButtonOne,
      Button amountButtonTwo, Button amountButtonThree, Button amountButtonFour,
      CardView rechargeCard, EditText amountInput, View keyboardDivider, View keyboardContainer,
      View bottomGuideline, ConstraintLayout rootLayout, TextView recharge,
      SpinnerButton confirmButton, TextView inputDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeTitle = rechargeTitle;
    this.amountButtonOne = amountButtonOne;
    this.amountButtonTwo = amountButtonTwo;
    this.amountButtonThree = amountButtonThree;
    this.amountButtonFour = amountButtonFour;
    this.rechargeCard = rechargeCard;
    this.amountInput = amountInput;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
  }

  /**
   * Uses DataBindingUtil's default component; parent and attachToRoot have their LayoutInflater
   * meaning.
   */
  public static ViewBalanceRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and forwards it unchanged to inflateInternal.
   */
  @Deprecated
  public static ViewBalanceRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the concrete binding created for this layout id, typed as this abstract class.
    return ViewDataBinding.<ViewBalanceRechargeBinding>inflateInternal(inflater, R.layout.view_balance_recharge, root, attachToRoot, component);
  }

  /**
   * getViewModel returns mViewModel, so it reads null until an implementation of this setter
   * assigns the field.
   */
  public abstract void setViewModel(ManualRefillViewModel viewModel);

  public ManualRefillViewModel getViewModel() {
    return mViewModel;
  }
}
