/*
 * Builds the licenses binding from a 16-slot view array: slot 0 is the root ScrollView and slots
 * 1–15 are found through the id table, then cast and passed in the abstract constructor's
 * parameter order. There are no variables or observed fields, so the dirty mask holds only the
 * pending-first-pass bit, which invalidateAll sets and executeBindings clears.
 */
package com.rensarel.self_service.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.rensarel.self_service.R;

public class FragmentSettingsLicensesBindingImpl extends FragmentSettingsLicensesBinding  {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot order here differs from the constructor's parameter order, so each bindings[n] cast must
   * be checked against this table; e.g. crashlytics_link is slot 14 and is passed third, as
   * crashlyticsLink.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.header, 1);
      sViewsWithIds.put(R.id.app_version, 2);
      sViewsWithIds.put(R.id.dagger_link, 3);
      sViewsWithIds.put(R.id.gson_link, 4);
      sViewsWithIds.put(R.id.retrofit_link, 5);
      sViewsWithIds.put(R.id.okhttp_link, 6);
      sViewsWithIds.put(R.id.rx_link, 7);
      sViewsWithIds.put(R.id.rxandroid_link, 8);
      sViewsWithIds.put(R.id.rxlifecycle_link, 9);
      sViewsWithIds.put(R.id.rxrelay_link, 10);
      sViewsWithIds.put(R.id.timber_link, 11);
      sViewsWithIds.put(R.id.conceal_link, 12);
      sViewsWithIds.put(R.id.threeten_link, 13);
      sViewsWithIds.put(R.id.crashlytics_link, 14);
      sViewsWithIds.put(R.id.leakcanary_link, 15);
  }
  // views
  private final ScrollView scrollView;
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

  public FragmentSettingsLicensesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 16 is the root slot plus the 15 ids listed in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsLicensesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields; slot 1, the header, goes to a parameter the abstract class does not
    // keep.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[15]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        );
    this.scrollView = (ScrollView) bindings[0];
    // The root ScrollView's tag is cleared, then setRootTag attaches this binding to the root
    // view.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single pending bit; hasPendingBindings stays true until executeBindings clears it.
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
    // Returns true for any id, though no variable is stored.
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
