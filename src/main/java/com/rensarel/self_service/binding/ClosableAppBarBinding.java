/*
 * Exposes one view of the closable app-bar layout: the constructor passes the base arguments on
 * and keeps only its closeBtn argument, stored as contentLayout.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ClosableAppBarBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  protected ClosableAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View background, LinearLayout closeBtn, ImageView closeIcon,
      TextView closeText, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = closeBtn;
  }
}
