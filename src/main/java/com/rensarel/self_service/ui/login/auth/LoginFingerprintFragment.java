/*
 * Shows the fingerprint waiting screen with a spinning indicator. On each resume it passes the
 * activity's presenter to its view model through setNavigator. The close button acts as Back.
 */
package com.rensarel.self_service.ui.login.auth;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.BaseLoginBinding;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.transition.TransitionUtils;

public class LoginFingerprintFragment extends ViewModelFragment<LoginAuthViewModel, BaseLoginBinding> {

    public static LoginFingerprintFragment newInstance() {
        LoginFingerprintFragment fragment = new LoginFingerprintFragment();
        return fragment;
    }

    private void startSpinner() {
        if (getActivity() != null) {
            // One full turn around the view's own center (pivot 0.5 of its width and height), 800
            // ms per turn, repeating forever at a linear, steady speed.
            RotateAnimation rotate = new RotateAnimation(
                    0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            rotate.setDuration(800);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());

            getActivity().findViewById(R.id.spinner_cbb).startAnimation(rotate);
        }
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
        if (getActivity() != null) {
            // Repeated on every resume so a recreated fragment or view model is again linked to
            // the activity's current presenter.
            getViewModel().setNavigator(((LoginAuthActivity) getActivity()).getViewModel());
        }
    }

    @Override
    public Class<LoginAuthViewModel> getViewModelClass() {
        return LoginAuthViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login_auth_fingerprint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startSpinner();
        // The close listener is set only while attached to an activity, matching the check in
        // startSpinner.
        if (getActivity() != null) {
            getBinding().getRoot()
                    .findViewById(R.id.close_btn)
                    .setOnClickListener(this::onCloseClicked);
        }
    }

    private void onCloseClicked(View view) {
        // Pops this screen back to the one below it on the back stack.
        getActivity().onBackPressed();
    }
}
