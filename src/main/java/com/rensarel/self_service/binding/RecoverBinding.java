package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeViewModel;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

/**
 * Base binding for the password recovery layout. Of the views passed in, only the submit button
 * and the password and repeat inputs and layouts are kept as fields.
 */
public abstract class RecoverBinding extends ViewDataBinding {
    protected ResetPasswordChangeViewModel viewModel;

    public final SpinnerButton submitButton;
    public final InputEditText passwordInput;
    public final InputLayoutView passwordLayout;
    public final InputEditText repeatInput;
    public final InputLayoutView repeatLayout;

    protected RecoverBinding(Object source, View view, int fieldCount, SpinnerButton submitButton,
                             TextView headerText, InputEditText passwordInput,
                             InputLayoutView passwordLayout, InputEditText repeatInput,
                             InputLayoutView repeatLayout, TextView footerText) {
        // fieldCount goes straight to ViewDataBinding as the number of observed sources.
        super(source, view, fieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.repeatInput = repeatInput;
        this.repeatLayout = repeatLayout;
    }
}
