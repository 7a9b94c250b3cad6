/*
 * Adapts a checked-change event to a CheckedChangeCallback and adds the position fixed at
 * construction, so a single callback can tell many buttons apart by the index it receives.
 */
package com.rensarel.self_service.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final CheckedChangeCallback callback;
  final int position;

  public CheckedChangeListener(CheckedChangeCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.callback.onItemChecked(position, buttonView, isChecked);
  }

  public interface CheckedChangeCallback {
    void onItemChecked(int pos, CompoundButton buttonView, boolean isChecked);
  }
}
