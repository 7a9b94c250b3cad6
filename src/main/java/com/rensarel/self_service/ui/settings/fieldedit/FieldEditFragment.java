/*
 * Hosts the fingerprint-edit presenter in the field-edit layout and acts as that presenter's
 * navigator. In onCreate the fragment hands itself to the presenter, so the presenter can call
 * goBack, which goes back through the hosting activity.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.SettingsSectionBindingBase;

public class FieldEditFragment extends AuthenticatedFragment<FingerprintEditPresenter, SettingsSectionBindingBase> implements FieldEditPresenter.FieldEditNavigator {

    public FieldEditFragment() {
    }

    public static FieldEditFragment newInstance() {
        return new FieldEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the presenter's data, so presenter-driven navigation reaches
        // goBack.
        getViewModel().setData(this);
    }

    @Override
    public void goBack() {
        // getActivity() is null once the fragment is detached, so a late goBack call does nothing
        // instead of throwing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public Class<FingerprintEditPresenter> getViewModelClass() {
        // Tells the base class which presenter type to obtain for this screen.
        return FingerprintEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_field_edit;
    }

}
