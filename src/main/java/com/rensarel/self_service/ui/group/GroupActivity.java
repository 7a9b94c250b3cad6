/*
 * Hosts the group-member picker, taking optional login credentials and an account list from the
 * intent extras written by start. onCreate rebuilds the credentials only when both username and
 * password extras are present, then adds GroupFragment on first creation only, because after
 * recreation the fragment manager restores it. Back navigation depends on the credentials. If they
 * are present, the presenter logs out and the resulting onSessionExpired callback opens the login
 * screen. If they are absent, it goes to the dashboard. Going to the dashboard finishes this
 * activity.
 */
package com.rensarel.self_service.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.ClosableAppBarBinding;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends AuthenticatedActivity<GroupActivityPresenter, ClosableAppBarBinding>
        implements GroupActivityPresenter.SessionExpiredListener {

    /**
     * Assigned by GroupActivityInjector.injectErrorHandler.
     */
    PopupManager errorHandler;
    private LoginCredentials credentials;
    private List<AccountsResponse.Account> accounts;

    private void showGroupFragment() {
        // A missing accounts extra becomes an empty list, so the fragment never receives null.
        GroupFragment fragment = GroupFragment.newInstance(credentials,
                accounts == null ? new ArrayList<>() : accounts);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Tapping the content layout behaves the same as the back button.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(Activity activity, LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
        Intent intent = new Intent(activity, GroupActivity.class);
        // Clearing the task makes this the only activity in it, so back cannot return to the
        // previous screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (credentials != null) {
            intent.putExtra("key_extra_username",  credentials.username);
            intent.putExtra("key_extra_password", credentials.password);
        }
        // The list is stored as a Serializable ArrayList, so accounts must be an ArrayList or
        // null; any other List type fails the cast.
        intent.putExtra("key_extra_accounts", (ArrayList)accounts);
        activity.startActivity(intent);
    }

    public void navigateToDashboard(boolean fullSync) {
        // The flag says whether the dashboard should do a full sync; GroupListPresenter passes
        // true when credentials were given.
        DashboardActivity.startWithFullSync(GroupActivity.this, fullSync);
        finish();
    }

    @Override
    public void onSessionExpired() {
        LoginAuthActivity.start(this,null);
    }

    @Override
    public void onBackPressed() {
        if (credentials != null) {
            getViewModel().logout();
        } else {
            navigateToDashboard(false);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewModel().setData(this);
        getBinding().contentLayout.setOnClickListener(this::onBackClicked);
        ActivityInjector.setUpWindow(this);
        ActivityInjector.setUpSystemBars(this);
        // Credentials are built only when both extras exist; otherwise credentials stays null.
        if (getIntent().hasExtra("key_extra_username") && getIntent().hasExtra("key_extra_password")) {
            String username = getIntent().getStringExtra("key_extra_username");
            String password = getIntent().getStringExtra("key_extra_password");
            credentials = new LoginCredentials(username, password, UserSession.LoginType.CUSTOMER);
        }
        accounts = (List<AccountsResponse.Account>) getIntent().getSerializableExtra("key_extra_accounts");
        // Adding the fragment again after a configuration change would stack a second copy on the
        // restored one.
        if (savedInstanceState == null) {
            showGroupFragment();
        }
    }

    @Override
    public Class<GroupActivityPresenter> getViewModelClass() {
        return GroupActivityPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_backable;
    }
}
