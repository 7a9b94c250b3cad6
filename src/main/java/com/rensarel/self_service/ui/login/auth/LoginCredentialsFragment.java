/*
 * Shows the username and password form. The fragment builds its arguments, chooses the username to
 * show, and on each resume hands its view model the activity's presenter, so a login from this
 * screen is routed by the shared presenter. The arguments hold the stored username, only when it
 * passes company-number validation, and whether the screen was reached from the fingerprint flow.
 */
package com.rensarel.self_service.ui.login.auth;

import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.AuthCredentialsBinding;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.ui.view.InputEditText;

public class LoginCredentialsFragment extends ViewModelFragment<LoginCredentialsViewModel, AuthCredentialsBinding> {

    public static LoginCredentialsFragment newInstance(String userName, boolean fromFingerprint) {
        Bundle args = new Bundle();
        // A stored username that fails validation, or is null, is left out, so the later getString
        // returns null and the field is not prefilled.
        if (ValidationUtils.isValidCompanyNumber(userName)) {
            args.putString("key_args_username", userName);
        }
        args.putBoolean("key_args_from_fingerprint", fromFingerprint);
        LoginCredentialsFragment fragment = new LoginCredentialsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionUtils.applySlideReturn(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("log_in_side");

        // Read on every resume, so coming back to this screen reapplies the same arguments.
        String argsUsername = getArguments().getString("key_args_username");
        boolean fromFingerprint = getArguments().getBoolean("key_args_from_fingerprint");

        // Looked up in the activity's view tree; the view exists by onResume because onViewCreated
        // has already run.
        InputEditText editTextUsername = getActivity().findViewById(R.id.username_edit_textbox);
        String username = editTextUsername.getText().toString();

        // Typed text wins; the argument only fills an empty field
        if(argsUsername != null  && username.isEmpty()){
            username = argsUsername;
        }

        // Overwrites the view model's username and attaches the presenter on each resume. This
        // must happen before a submit or forgot-password tap, both of which use the presenter.
        getViewModel().initialize(((LoginAuthActivity) getActivity()).getViewModel(), username, fromFingerprint);
    }

    @Override
    public Class<LoginCredentialsViewModel> getViewModelClass() {
        return LoginCredentialsViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login_auth_credentials;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close button behaves like Back, so it pops this screen off the back stack.
        getBinding().getRoot()
                .findViewById(R.id.close_btn)
                .setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        getActivity().onBackPressed();
    }
}
