/*
 * Abstract binding base adding nothing to ViewDataBinding, for layouts with no exposed views or
 * variables.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    protected PlainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
