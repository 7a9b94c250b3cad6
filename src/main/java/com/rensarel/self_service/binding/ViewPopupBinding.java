/*
 * Abstract binding for the popup layout, holding its icon, root layout and title views. It
 * declares three bindable variables: a label, a message and a selected index, whose setters a
 * concrete subclass must implement. The static inflate methods inflate R.layout.view_popup through
 * the data binding runtime and return the result as this type.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;

public abstract class ViewPopupBinding extends ViewDataBinding {
  public final ImageView iconView;
  
  public final ConstraintLayout rootLayout;
  
  public final TextView titleView;
  
  protected String labelText;
  
  protected String messageText;
  
  protected Integer selectedIndex;
  
  protected ViewPopupBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout rootLayout, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
  
  /**
   * Delegates to the four-argument overload with the default binding component registered in
   * DataBindingUtil, which may be null when none has been set.
   */
  public static ViewPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the layout and creates its binding. The cast holds only if the
    // binding generated for view_popup is a subclass of this class.
    return (ViewPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_popup, parent, attachToParent, bindingComponent);
  }
  
  /**
   * The setters store a value in the protected fields above, and the subclass decides how it
   * reaches the views; null is allowed for all three values.
   */
  public abstract void setSelectedIndex(Integer selectedIndex);
  
  public abstract void setLabelText(String labelText);
  
  public abstract void setMessageText(String messageText);
}
