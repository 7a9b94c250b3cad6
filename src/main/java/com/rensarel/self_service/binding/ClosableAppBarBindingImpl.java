/*
 * Maps the closable app-bar layout's views into a binding that has no variables and no observed
 * fields. mapBindings fills a 7-slot array; slot 0 is the root CoordinatorLayout and slots 1–6
 * come from the id table and are handed to the abstract constructor. With nothing bound, the dirty
 * flag only records that the first pass is still pending, and executeBindings merely clears it.
 */
package com.rensarel.self_service.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.rensarel.self_service.R;
import com.google.android.material.appbar.AppBarLayout;

public class ClosableAppBarBindingImpl extends ClosableAppBarBinding  {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the indexes cast in the private constructor; e.g. R.id.close_btn maps
   * to slot 3, which is passed as closeBtn.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.background, 1);
      sViewsWithIds.put(R.id.appbar, 2);
      sViewsWithIds.put(R.id.close_btn, 3);
      sViewsWithIds.put(R.id.close_icon, 4);
      sViewsWithIds.put(R.id.close_text, 5);
      sViewsWithIds.put(R.id.fragment_container, 6);
  }
  // views
  private final CoordinatorLayout coordinatorLayout;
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

  public ClosableAppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ClosableAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // 0 observed fields, since onFieldChange handles none.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (View) bindings[1]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[6]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; once executeBindings clears it, hasPendingBindings returns
      // false.
      dirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
