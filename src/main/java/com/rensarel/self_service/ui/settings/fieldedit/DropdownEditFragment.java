package com.rensarel.self_service.ui.settings.fieldedit;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.SettingsBindingBase;
import com.rensarel.self_service.base.AuthenticatedFragment;

public class DropdownEditFragment extends AuthenticatedFragment<SubscriptionEditPresenter, SettingsBindingBase> {
    public DropdownEditFragment() {
    }

    public static DropdownEditFragment newInstance() {
        return new DropdownEditFragment();
    }

    @Override
    public void t1() {
        super.t1();
        // This runs on every t1 call, and each call adds another subscription to the presenter's
        // disposables.
        this.getViewModel().loadSubscriptions();
    }

    @Override
    public Class<SubscriptionEditPresenter> getViewModelClass() {
        return SubscriptionEditPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_dropdown_edit;
    }
}
