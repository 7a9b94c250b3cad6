package com.rensarel.self_service.ui.settings.fieldedit;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.SettingsBindingBase;
import com.rensarel.self_service.base.AuthenticatedFragment;

public class DropdownEditFragment extends AuthenticatedFragment<SubscriptionEditPresenter, SettingsBindingBase> implements SubscriptionEditPresenter.SubscriptionEditView {
    public DropdownEditFragment() {
    }

    public static DropdownEditFragment newInstance() {
        return new DropdownEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the presenter report a saved selection.
        this.getViewModel().setData(this);
    }

    /**
     * The primary subscription is chosen, so the screen that blocked leaving without one closes.
     */
    @Override
    public void onSelectionSaved() {
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every onResume call, and each call adds another subscription to the
        // presenter's disposables.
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
