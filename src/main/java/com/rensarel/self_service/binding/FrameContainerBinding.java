/*
 * Abstract base for a container layout with a background view and a fragment frame. Its
 * constructor only passes the binding component, root and observable-slot count on to
 * ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    protected FrameContainerBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final View background, @NonNull final FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
    }
}
