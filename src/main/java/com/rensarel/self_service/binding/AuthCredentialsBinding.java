/*
 * Abstract data-binding base for the login credentials form, extended by LoginAuthBindingImpl. The
 * constructor hands source, root view and observed-field count to ViewDataBinding. Of the views
 * passed in, including the scrolling container and header, only six are kept as public final
 * fields. The protected view model field is what the subclass reads when it binds.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModel;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

public abstract class AuthCredentialsBinding extends ViewDataBinding {
    /**
     * LoginAuthBindingImpl assigns this in setViewModel and reads it in executeBindings; null is
     * allowed and leaves the form's listeners and values empty.
     */
    protected LoginCredentialsViewModel viewModel;

    public final SpinnerButton submitButton;
    public final InputLayoutView accountLayout;
    public final TextView secondaryLink;
    public final InputLayoutView passwordLayout;
    public final InputEditText accountInput;
    public final InputEditText passwordInput;

    protected AuthCredentialsBinding(Object source, View view, int fieldCount,
                                     ConstraintLayout scrollingContainer, TextView loginAuthHeader,
                                     SpinnerButton submitButton, InputLayoutView accountLayout,
                                     TextView secondaryLink, InputLayoutView passwordLayout,
                                     InputEditText accountInput, InputEditText passwordInput) {
        super(source, view, fieldCount);
        this.submitButton = submitButton;
        this.accountLayout = accountLayout;
        this.secondaryLink = secondaryLink;
        this.passwordLayout = passwordLayout;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
    }
}
