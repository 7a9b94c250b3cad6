package com.rensarel.self_service.ui.group;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.GroupBaseBinding;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.List;

/**
 * Group-member picker. credentials and accounts are held as fields set in newInstance and are
 * handed to the presenter on creation.
 */
public class GroupFragment extends AuthenticatedFragment<GroupListPresenter, GroupBaseBinding>
        implements GroupListPresenter.GroupNavigator {

    private LoginCredentials credentials;
    private List<AccountsResponse.Account> accounts;

    public static GroupFragment newInstance(LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
        Bundle args = new Bundle();
        GroupFragment fragment = new GroupFragment();
        fragment.credentials = credentials;
        fragment.accounts = accounts;
        fragment.e2(args);
        return fragment;
    }

    @Override
    public void Y0(Bundle savedInstanceState) {
        super.Y0(savedInstanceState);

        // setData must come before init, because init can navigate through the navigator
        // immediately.
        getViewModel().setData(this);
        getViewModel().init(credentials, accounts);
    }

    @Override public void onSessionExpired() {
        // The host may already be gone when the callback arrives; then nothing happens.
        if (c0() != null) {
            LoginAuthActivity.start(c0(),null);
        }
    }

    @Override public void navigateToDashboard(boolean fullSync) {
        // The cast assumes the host is GroupActivity.
        if (c0() != null) {
            ((GroupActivity) c0()).navigateToDashboard(fullSync);
        }
    }

    @Override public void t1() {
        super.t1();
        trackScreen("vælg_gruppemedlem");
    }

    @Override
    public void w1() {
        super.w1();
        // Clears credentials so a later switch reloads subscription state instead of jumping
        // straight to the dashboard.
        getViewModel().resetSelection();
    }

    @Override
    public Class<GroupListPresenter> getViewModelClass() {
        return GroupListPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group;
    }
}
