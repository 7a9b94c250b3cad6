/*
 * Abstract base binding that holds a LogoutPresenter for subclasses and passes the component, root
 * and observable-slot count on to ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.settings.LogoutPresenter;

public abstract class SettingsItemBinding extends ViewDataBinding {

    @Nullable
    protected LogoutPresenter viewModel;

    protected SettingsItemBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
