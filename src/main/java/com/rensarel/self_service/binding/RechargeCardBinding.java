/*
 * Declares the recharge confirmation card's binding with one stored view, confirmButton, and a
 * ConfirmationPresenter slot; the title, card and body views reach the constructor but are not
 * kept.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.balance.confirmation.ConfirmationPresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class RechargeCardBinding extends ViewDataBinding {
  public final SpinnerButton confirmButton;

  /**
   * Assigned by the subclass's setViewModel and read when the confirm button is clicked.
   */
  protected ConfirmationPresenter mViewModel;

  protected RechargeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView rechargeTitle, CardView cardInformation, TextView confirmBody,
      SpinnerButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
