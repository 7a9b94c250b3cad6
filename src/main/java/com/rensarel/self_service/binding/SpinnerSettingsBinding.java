/*
 * Generated-style data binding for a settings row that contains one spinner button. The row calls
 * the logout presenter's user logout when the button is clicked. The constructor maps the two
 * views and creates a single click listener. It then calls invalidateAll, which queues one
 * executeBindings pass that attaches that listener. The presenter is read only when a click
 * arrives, so replacing it through setViewModel needs no rebind for clicks to reach the new one.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.settings.LogoutPresenter;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class SpinnerSettingsBinding extends SettingsItemBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout container;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately overwrites it with
   * 2. Bit 0 marks a new presenter and bit 1 marks that the listener must be attached.
   */
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener clickListener;
  
  private final SpinnerButton spinner;
  
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public SpinnerSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots are mapped, the container and the spinner. There is no id table, so both come from
    // binding tags in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private SpinnerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.spinner = (SpinnerButton)bindings[1];
    this.spinner.setTag(null);
    setRootTag(root);
    // ClickListener forwards clicks to onItemClicked with source id 1. That method ignores the id
    // because only one view is clickable.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    if (BR.viewModel == variableId) {
      setViewModel((LogoutPresenter)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void setViewModel(LogoutPresenter logoutPresenter) {
    this.viewModel = logoutPresenter;
    synchronized (this) {
      // Sets bit 0, which executeBindings does not test. Swapping presenters therefore changes no
      // views, and clicks still reach the new presenter because onItemClicked reads the field each
      // time.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClicked(int sourceId, View view) {
    // If a click arrives before any presenter is set, nothing happens.
    LogoutPresenter logoutPresenter = this.viewModel;
    boolean bool = false;
    if (logoutPresenter != null)
      bool = true; 
    if (bool)
      logoutPresenter.logoutByUser(); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a setViewModel that runs during this
    // pass leaves its bit set for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // the listener is set once, after invalidateAll
    if ((dirtyFlags & 2L) != 0L) {
      this.spinner.setOnClickListener(this.clickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending bit 0 is discarded; only bit 1 drives
      // executeBindings.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
}
