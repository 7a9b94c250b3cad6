/*
 * Runs the login flow's screens. On first creation it shows the initializer screen. When an
 * account is already stored, it then pushes either the fingerprint screen or the credentials
 * screen, prefilled with the stored username. The activity is the presenter's view: the presenter
 * decides where a finished login goes, and the methods here carry out that navigation. An optional
 * intent given to start is kept as an extra and, when present, replaces the default destination
 * after login.
 */
package com.rensarel.self_service.ui.login.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.FrameBindingBase;
import com.rensarel.self_service.base.ViewModelActivity;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.List;

import timber.log.Timber;

public class LoginAuthActivity extends ViewModelActivity<LoginAuthPresenter, FrameBindingBase> implements LoginAuthPresenter.LoginAuthView {
    private static final String KEY_EXTRA_POST_LOGIN_INTENT = "key_extra_post_login_intent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be registered as the presenter's view before anything else, because
        // every presenter callback checks for an attached view and silently does nothing when
        // there is none.
        getViewModel().setData(this);
        ActivityInjector.inject(this);

        // After recreation the fragment manager restores its own back stack, so adding the screens
        // again would stack duplicates on top of the restored ones.
        if (savedInstanceState != null) {
            return;
        }

        // The initializer is added without a back stack entry, so it stays the bottom screen.
        // Later screens are pushed with one, so that, for example, a stored account with
        // fingerprint gives initializer then fingerprint, and Back pops to the initializer.
        replaceFragment(LoginAuthInitializerFragment.newInstance(), false);

        if (getViewModel().hasStoredAccount()) {
            if (getViewModel().isFingerprintEnabled()) {
                replaceFragment(LoginFingerprintFragment.newInstance(), true);
            } else {
                replaceFragment(LoginCredentialsFragment.newInstance(getViewModel().getUsername(), false), true);
            }
        }
    }

    /**
     * Every screen swap goes through here so the slide-enter transition is set before the commit.
     * addBackStack decides whether Back can undo the swap.
     */
    private void replaceFragment(Fragment fragment, boolean addBackStack) {
        TransitionUtils.applySlideEnter(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_container, fragment);
        if (addBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void start(Context context, Intent postLoginIntent) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        // Clearing the task makes login the only activity left. When postLoginIntent is null, no
        // extra is stored and the default destinations are used after login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (postLoginIntent != null) {
            intent.putExtra(KEY_EXTRA_POST_LOGIN_INTENT, postLoginIntent);
        }
        context.startActivity(intent);
    }

    @Override
    public void showCredentials(boolean addBackStack, boolean fromFingerprint) {
        replaceFragment(LoginCredentialsFragment.newInstance(getViewModel().getUsername(), fromFingerprint), addBackStack);
    }

    @Override
    public void openRecovery() {
        RecoverCredentialsActivity.start(this);
    }

    @Override
    public void openGroupSelection(LoginCredentials credentials, List<AccountsResponse.Account> accountList) {
        // With a stored post-login intent, group selection is skipped and that intent is started
        // instead. The activity finishes on both paths, so Back cannot return to the login
        // screens.
        Intent intent = getIntent().getParcelableExtra(KEY_EXTRA_POST_LOGIN_INTENT);
        if (intent != null) {
            // A launcher intent is started as a plain activity intent
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                intent.setAction(null);
                intent.removeCategory(Intent.CATEGORY_LAUNCHER);
            }
            Timber.i("Authentication complete. Starting post login activity: %s", intent);
            startActivity(intent);
        } else {
            Timber.i("Authentication complete. Starting GroupActivity...");
            GroupActivity.start(this, credentials, accountList);
        }
        finish();
    }

    @Override
    public void openLoginConfig(LoginCredentials credentials, List<AccountsResponse.Account> accountList) {
        // The post-login intent is passed on, possibly null, so the configuration screen can
        // continue to it. Unlike the other two routes, this one does not finish the activity.
        LoginConfigActivity.start(this, credentials, getIntent().getParcelableExtra(KEY_EXTRA_POST_LOGIN_INTENT), accountList);
    }

    @Override
    public void onLoginComplete() {
        // Same handling as openGroupSelection, except that the default destination is the
        // dashboard with a full sync.
        Intent intent = getIntent().getParcelableExtra(KEY_EXTRA_POST_LOGIN_INTENT);
        if (intent != null) {
            // A launcher intent is started as a plain activity intent
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                intent.setAction(null);
                intent.removeCategory(Intent.CATEGORY_LAUNCHER);
            }
            Timber.i("Authentication complete. Starting post login activity: %s", intent);
            startActivity(intent);
        } else {
            Timber.i("Authentication complete. Starting DashboardActivity...");
            DashboardActivity.startWithFullSync(this, true);
        }
        finish();
    }

    @Override
    public Class<LoginAuthPresenter> getViewModelClass() {
        // The base class uses this class to obtain the shared presenter that the fragments later
        // reach through getViewModel.
        return LoginAuthPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }
}
