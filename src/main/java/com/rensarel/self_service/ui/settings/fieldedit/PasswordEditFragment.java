/*
 * Hosts the password change screen. In onCreate it registers itself as the navigator, so a
 * successful save returns through the activity's back handling, and each resume records a screen
 * view.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.ScrollSettingsBinding;
import com.rensarel.self_service.base.AuthenticatedFragment;

public class PasswordEditFragment extends AuthenticatedFragment<PasswordEditPresenter, ScrollSettingsBinding> implements PasswordEditPresenter.PasswordEditNavigator {
    public PasswordEditFragment() {
    }

    public static PasswordEditFragment newInstance() {
        Bundle args = new Bundle();
        PasswordEditFragment fragment = new PasswordEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any save finishes, because PasswordEditPresenter.onSaveSuccess
        // skips goBack while no navigator is set.
        this.getViewModel().setData(this);
    }

    @Override
    public void goBack() {
        // Nothing happens when getActivity() returns null.
        if (this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackScreen("skift_adgangskode");
    }

    @Override
    public Class<PasswordEditPresenter> getViewModelClass() {
        return PasswordEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_edit_password;
    }
}
