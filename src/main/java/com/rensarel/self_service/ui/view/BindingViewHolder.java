/*
 * Wraps a data-binding object in a RecyclerView view holder, handing its root view to the
 * superclass and keeping the binding for subclasses.
 */
package com.rensarel.self_service.ui.view;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

  private final T binding;

  public BindingViewHolder(T itemView) {
    super(itemView.getRoot());
    binding = itemView;
  }

  protected T getBinding() {
    return binding;
  }
}
