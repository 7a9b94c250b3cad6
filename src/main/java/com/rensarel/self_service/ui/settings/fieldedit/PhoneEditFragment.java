/*
 * Hosts the phone edit screen on the same field-edit layout as the email editor. It registers
 * itself as the navigator in onCreate, so a successful save returns through the activity's back
 * handling, and each resume records a screen view.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.SettingsSectionBindingBase;
import com.rensarel.self_service.base.AuthenticatedFragment;

public class PhoneEditFragment extends AuthenticatedFragment<PhoneEditPresenter, SettingsSectionBindingBase> implements FieldEditPresenter.FieldEditNavigator {
    public PhoneEditFragment() {
    }

    public static PhoneEditFragment newInstance() {
        Bundle args = new Bundle();
        PhoneEditFragment fragment = new PhoneEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before a save finishes, because otherwise
        // FieldEditPresenter.onSaveSuccess skips goBack.
        this.getViewModel().setData(this);
    }

    @Override
    public void goBack() {
        // Once the fragment is detached the activity is null, and a late save result does not
        // navigate.
        if (this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackScreen("rediger_telefonnummer");
    }

    @Override
    public Class<PhoneEditPresenter> getViewModelClass() {
        return PhoneEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_field_edit;
    }
}
