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
        fragment.e2(args);
        return fragment;
    }

    @Override
    public void Y0(Bundle savedInstanceState) {
        super.Y0(savedInstanceState);
        // Registers this fragment with the presenter through setData, so a successful save can
        // call goBack.
        this.getViewModel().setData(this);
    }

    @Override
    public void goBack() {
        if (this.c0() != null) {
            this.c0().onBackPressed();
        }

    }

    @Override
    public void t1() {
        super.t1();
        // Same key as the save event tracked in EmailEditPresenter.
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
