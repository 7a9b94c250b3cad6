/*
 * Abstract base for the login configuration screen binding. It holds the current
 * LoginConfigViewModel, which ConfigSubscriptionBinding assigns and reads, and passes construction
 * on to ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.config.LoginConfigViewModel;

public abstract class LoginConfigBinding extends ViewDataBinding {

    @Nullable
    protected LoginConfigViewModel viewModel;

    protected LoginConfigBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final NestedScrollView scrollingContainer) {
        super(bindingComponent, root, localFieldCount);
    }
}
