/*
 * Declares the abstract data-binding base for a login layout. It holds a LoginAuthViewModel for
 * subclasses to assign and exposes the action text view as a public final field.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.auth.LoginAuthViewModel;

public abstract class BaseLoginBinding extends ViewDataBinding {

    /**
     * Left null here; a subclass assigns it when a view model is bound.
     */
    protected LoginAuthViewModel mViewModel;

    public final TextView actionText;

    protected BaseLoginBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView spinnerCbb,
                               TextView actionText) {

        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
    }
}
