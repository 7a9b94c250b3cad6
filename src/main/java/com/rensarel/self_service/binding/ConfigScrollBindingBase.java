/*
 * Abstract binding base that keeps the LoginFingerprintConfigPresenter in a protected field, which
 * the subclass's setViewModel assigns and its click handler reads.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ConfigScrollBindingBase extends ViewDataBinding {
    protected com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenter configViewModel;

    protected ConfigScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
