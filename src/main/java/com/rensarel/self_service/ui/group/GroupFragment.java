/*
 * Fragment that, in onCreate, reads the credentials and accounts back from its arguments,
 * registers itself as the presenter's navigator and passes both values to init. Navigation
 * callbacks first check that the fragment is still attached to an activity. Dashboard navigation
 * is delegated to the hosting GroupActivity, so the fragment must live inside one. Each time the
 * fragment stops, the presenter's selection state is reset.
 */
package com.rensarel.self_service.ui.group;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.GroupBaseBinding;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-member picker. credentials and accounts are kept in the arguments by newInstance and are
 * handed to the presenter on creation.
 */
public class GroupFragment extends AuthenticatedFragment<GroupListPresenter, GroupBaseBinding>
        implements GroupListPresenter.GroupNavigator {

    private LoginCredentials credentials;
    private List<AccountsResponse.Account> accounts;

    public static GroupFragment newInstance(LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
        Bundle args = new Bundle();
        GroupFragment fragment = new GroupFragment();
        args.putSerializable("key_credentials", credentials);
        // Accounts must be an ArrayList or null for this cast to succeed.
        args.putSerializable("key_accounts", (ArrayList) accounts);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        credentials = (LoginCredentials) getArguments().getSerializable("key_credentials");
        accounts = (List<AccountsResponse.Account>) getArguments().getSerializable("key_accounts");

        // The navigator is set before init because init can navigate at once when one or no
        // account is accepted.
        getViewModel().setData(this);
        getViewModel().init(credentials, accounts);
    }

    @Override public void onSessionExpired() {
        if (getActivity() != null) {
            LoginAuthActivity.start(getActivity(),null);
        }
    }

    /**
     * Casting getActivity assumes GroupActivity is the host; any other host throws
     * ClassCastException.
     */
    @Override public void navigateToDashboard(boolean fullSync) {
        if (getActivity() != null) {
            ((GroupActivity) getActivity()).navigateToDashboard(fullSync);
        }
    }

    @Override public void onResume() {
        super.onResume();
        trackScreen("vælg_gruppemedlem");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the presenter's credentials and busy flag. After this, a later group switch loads
        // subscriptions instead of going straight to the dashboard.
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
