package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.SettingsBindingBase;

public class FieldEditFragment extends AuthenticatedFragment<FingerprintEditPresenter, SettingsBindingBase> implements FieldEditPresenter.FieldEditNavigator {

    public FieldEditFragment() {
    }

    public static FieldEditFragment newInstance() {
        return new FieldEditFragment();
    }

    @Override
    public void Y0(Bundle savedInstanceState) {
        super.Y0(savedInstanceState);
        getViewModel().attach(this);
    }

    @Override
    public void goBack() {
        if (c0() != null) {
            c0().onBackPressed();
        }
    }

    @Override
    public Class<FingerprintEditPresenter> getViewModelClass() {
        return FingerprintEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_field_edit;
    }

}
