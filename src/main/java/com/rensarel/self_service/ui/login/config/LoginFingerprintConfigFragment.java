/*
 * Asks whether to turn on fingerprint login. The presenter reports the choice through
 * onFingerprintChoice, which saves or clears credentials taken from the activity extras. It then
 * opens the post-login intent if one was given, otherwise the group screen when there is more than
 * one account, otherwise the dashboard with a full sync. Credentials and accounts are set by
 * newInstance as fields, and each resume records a screen view.
 */
package com.rensarel.self_service.ui.login.config;

import android.content.Intent;
import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.ConfigScrollBindingBase;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.List;

public class LoginFingerprintConfigFragment extends AuthenticatedFragment<LoginFingerprintConfigPresenter, ConfigScrollBindingBase> implements LoginFingerprintConfigPresenter.View2 {
	private LoginCredentials credentials;

	private List<AccountsResponse.Account> accounts;

	public static LoginFingerprintConfigFragment newInstance(LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
		Bundle args = new Bundle();
		LoginFingerprintConfigFragment fragment = new LoginFingerprintConfigFragment();
		fragment.setArguments(args);
		fragment.credentials = credentials;
		fragment.accounts = accounts;
		return fragment;
	}

	@Override
	public void onFingerprintChoice(boolean enable) {
		// While detached, the choice is ignored and nothing is saved.
		if (getActivity() != null) {
			String username = getActivity().getIntent().getStringExtra("key_extra_username");
			String password = getActivity().getIntent().getStringExtra("key_extra_password");
			// The presenter stores the password only when enable is true; otherwise it keeps just
			// the username.
			getViewModel().updateCredentials(enable, username, password);
			Intent postLoginIntent = getActivity().getIntent().getParcelableExtra("key_extra_post_login_intent");

			if (postLoginIntent != null) {
				startActivity(postLoginIntent);
			} else if (accounts.size() > 1) {
				GroupActivity.start(getActivity(), credentials, accounts);
			} else {
				DashboardActivity.startWithFullSync(getActivity(), false);
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TransitionUtils.applySlideReturn(this);
		super.onCreate(savedInstanceState);
		// Links the presenter so that its enable and disable handlers can reach this fragment.
		getViewModel().setData(this);
	}

	@Override
	public Class<LoginFingerprintConfigPresenter> getViewModelClass() {
		return LoginFingerprintConfigPresenter.class;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_login_config_fingerprint;
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen("aktivere_biometrisk_login");
	}
}
