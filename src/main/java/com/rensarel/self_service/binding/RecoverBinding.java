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
 * and the email and code inputs and layouts are kept as fields.
 */
public abstract class RecoverBinding extends ViewDataBinding {
    protected ResetPasswordChangeViewModel viewModel;

    public final SpinnerButton submitButton;
    public final InputEditText emailInput;
    public final InputLayoutView emailLayout;
    public final InputEditText codeInput;
    public final InputLayoutView codeLayout;

    protected RecoverBinding(Object source, View view, int fieldCount, SpinnerButton submitButton,
                             TextView headerText, InputEditText emailInput,
                             InputLayoutView emailLayout, InputEditText codeInput,
                             InputLayoutView codeLayout, TextView footerText) {
        // fieldCount goes straight to ViewDataBinding as the number of observed sources.
        super(source, view, fieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
    }
}
