/*
 * Holds references to a layout's spinner button and four plain buttons, together with a slot for
 * an automatic-recharge presenter. A concrete subclass fills that slot and binds it to the views.
 * The constructor passes the binding component, root view and observed-field count straight to
 * ViewDataBinding, then keeps the five buttons as public fields so callers can reach them
 * directly.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final Button firstButton;
  
  public final Button secondButton;
  
  public final SpinnerButton spinnerButton;
  
  public final Button thirdButton;
  
  protected AutomaticRechargePresenter viewModel;
  
  protected ButtonsLayoutBinding(Object bindingComponent, View root, int localFieldCount, SpinnerButton spinnerButton, AppCompatTextView appCompatTextView, Button firstButton, Button secondButton, Button thirdButton, Button actionButton, CardView cardView, EditText editText, View firstView, View secondView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.spinnerButton = spinnerButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.actionButton = actionButton;
  }
}
