/*
 * Hosts the email edit screen on the shared single-field layout that the phone editor also uses.
 * In onCreate it registers itself as the presenter's navigator, so a successful save returns
 * through the activity's back handling, and each resume records a screen view.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.SettingsSectionBindingBase;
import com.rensarel.self_service.base.AuthenticatedFragment;

public class EmailEditFragment extends AuthenticatedFragment<EmailEditPresenter, SettingsSectionBindingBase> implements FieldEditPresenter.FieldEditNavigator {
    public EmailEditFragment() {
    }

    public static EmailEditFragment newInstance() {
        Bundle args = new Bundle();
        EmailEditFragment fragment = new EmailEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen before any save finishes, because FieldEditPresenter.onSaveSuccess
        // skips navigation while no navigator is set.
        this.getViewModel().setData(this);
    }

    @Override
    public void goBack() {
        // The activity is null once the fragment is detached, and a late save result then leaves
        // the screen in place.
        if (this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackScreen("rediger_email");
    }

    @Override
    public Class<EmailEditPresenter> getViewModelClass() {
        return EmailEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_field_edit;
    }
}
