/*
 * Forwards each click to a ClickCallback with the position given at construction, so one callback
 * can serve many views.
 */
package com.rensarel.self_service.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  final ClickCallback callback;
  final int position;

  public ClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    this.callback.onItemClicked(position, v);
  }

  public interface ClickCallback {
    void onItemClicked(int pos, View v);
  }
}
