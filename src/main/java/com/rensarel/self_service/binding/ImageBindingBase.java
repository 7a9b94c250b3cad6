/*
 * Abstract binding base that exposes an ImageView, picked from the mapped views by the subclass,
 * as a public final field.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final ImageView imageView;

    protected ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
