/*
 * Holds typed handles for the balance list layout and the BalancePresenter slot a concrete binding
 * fills; the constructor keeps four views, while balanceHint is accepted but stored in no field.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.ui.balance.BalancePresenter;

public abstract class BalanceListBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final NestedScrollView scrollContainer;

  /**
   * Protected so a subclass can assign it; no getter or setter is declared here.
   */
  protected BalancePresenter mViewModel;

  protected BalanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, TextView subtitleText, TextView balanceHint,
      NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.scrollContainer = scrollContainer;
  }
}
