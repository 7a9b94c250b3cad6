/*
 * Declares the abstract data-binding base for a reset-password layout. It keeps a
 * ResetPasswordConfirmPresenter for subclasses to assign and passes its binding arguments through
 * to ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenter;

public abstract class BaseResetPasswordBinding extends ViewDataBinding {

    protected ResetPasswordConfirmPresenter mViewModel;

    protected BaseResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollingContainer) {

        super(bindingComponent, root, localFieldCount);
    }
}
