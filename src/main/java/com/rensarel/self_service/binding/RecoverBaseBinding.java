/*
 * Abstract data-binding base for the password reset request layout: its constructor keeps the
 * spinner button, the input field and the input layout as public final fields, and the class holds
 * a ResetPasswordRequestPresenter for subclasses.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenter;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class RecoverBaseBinding extends ViewDataBinding {
    @NonNull
    public final SpinnerButton spinner;
    @NonNull
    public final InputEditText input;
    @NonNull
    public final InputLayoutView inputLayout;
    /**
     * Left null by this constructor; only a subclass assigns it.
     */
    protected ResetPasswordRequestPresenter viewModel;

    protected RecoverBaseBinding(Object bindingComponent, View root, int localFieldCount, SpinnerButton spinner, TextView title, NestedScrollView scroll, InputEditText input, InputLayoutView inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.input = input;
        this.inputLayout = inputLayout;
    }
}
