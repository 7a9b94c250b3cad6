/*
 * Abstract binding base that exposes a FrameLayout, handed in by the subclass constructor, as a
 * public final field callers can reach directly.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
