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
        // Same key as the save event tracked in PhoneEditPresenter.
        this.trackScreen("rediger_telefonnummer");
    }

    @Override
    public Class<PhoneEditPresenter> getViewModelClass() {
        return PhoneEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        // Same layout as EmailEditFragment.
        return R.layout.fragment_settings_field_edit;
    }
}
