/*
 * Abstract data binding for a layout wrapped in a scroll view: it exposes that ScrollView and
 * keeps a protected slot for a password-edit presenter, which a concrete subclass binds.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenter;

public abstract class ScrollSettingsBinding extends ViewDataBinding {
  public final ScrollView scrollView;
  
  protected PasswordEditPresenter viewModel;
  
  protected ScrollSettingsBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
  }
}
