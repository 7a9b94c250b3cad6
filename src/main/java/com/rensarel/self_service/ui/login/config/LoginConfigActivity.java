/*
 * Hosts the configuration steps that follow a successful login. start packs the username,
 * password, an optional intent to open afterwards and the account list into extras. onCreate links
 * the view model to the activity, injects members and applies enter transitions. Only on a fresh
 * start does it place the loader fragment in the content container, with CUSTOMER credentials
 * rebuilt from those extras. Back with an empty back stack asks the view model to load candidates,
 * and the activity finishes when it reports them loaded.
 */
package com.rensarel.self_service.ui.login.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.FrameBindingBase;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.ArrayList;
import java.util.List;

public class LoginConfigActivity extends AuthenticatedActivity<SubscriptionCandidatesPresenter, FrameBindingBase> implements SubscriptionCandidatesPresenter.CandidatesView {
	@SuppressWarnings("WeakerAccess")
	SessionManager loginManager;

	private void showLoaderFragment() {
		@SuppressWarnings("unchecked")
		List<AccountsResponse.Account> accounts = (List<AccountsResponse.Account>)getIntent().getSerializableExtra("key_extra_accounts");
		String username = getIntent().getStringExtra("key_extra_username");
		String password = getIntent().getStringExtra("key_extra_password");
		// The login type is always CUSTOMER here, whatever type the session reports.
		LoginCredentials credentials = new LoginCredentials(username, password, UserSession.LoginType.CUSTOMER);
		LoginConfigLoaderFragment fragment = LoginConfigLoaderFragment.newInstance(credentials, accounts);
		TransitionUtils.applySlideEnter(fragment);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content_container, fragment);
		transaction.commit();
	}

	public static void start(Activity activity, LoginCredentials credentials, Intent postLoginIntent, List<AccountsResponse.Account> accounts) {
		Intent intent = new Intent(activity, LoginConfigActivity.class);
		intent.putExtra("key_extra_username", credentials.username);
		intent.putExtra("key_extra_password", credentials.password);
		intent.putExtra("key_extra_post_login_intent", postLoginIntent);
		// The cast throws ClassCastException if the caller passes a List that is not an ArrayList;
		// putExtra needs the Serializable ArrayList type.
		intent.putExtra("key_extra_accounts", (ArrayList<AccountsResponse.Account>)accounts);
		activity.startActivity(intent, TransitionUtils.createSceneOptions(activity).toBundle());
	}

	@Override
	public void onCandidatesLoaded() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Nothing on the back stack: the view model decides what happens
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			// Back does not leave directly: loadCandidates runs first, and onCandidatesLoaded then
			// calls finish.
			getViewModel().loadCandidates();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setData(this);
		ActivityInjector.inject(this);
		TransitionUtils.applyEnterTransitions(this);

		// After recreation the fragment manager restores the fragment that was already shown, so
		// it is added only on first creation.
		if (savedInstanceState == null) {
			showLoaderFragment();
		}
	}

	@Override
	public Class<SubscriptionCandidatesPresenter> getViewModelClass() {
		return SubscriptionCandidatesPresenter.class;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_login;
	}
}
