/*
 * Shows a flipping loader while the presenter decides where login continues, then carries out its
 * choice. It can finish the activity, or save the username and open the post-login intent or the
 * dashboard. It can also replace itself with the fingerprint setup screen, kept on the back stack,
 * or with subscription selection, not kept. Credentials and accounts are stored in fields rather
 * than in the arguments bundle, which newInstance leaves empty, and are passed on to fingerprint
 * setup.
 */
package com.rensarel.self_service.ui.login.config;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.ImageBindingBase;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.List;

public class LoginConfigLoaderFragment extends AuthenticatedFragment<LoginConfigLoaderPresenter, ImageBindingBase> implements LoginConfigLoaderPresenter.View2 {
	private LoginCredentials credentials;
	private List<AccountsResponse.Account> accounts;

	/**
	 * Replaces whatever is in the activity's content_container; adding the transaction to the back
	 * stack lets Back return to this loader.
	 */
	private void replaceFragment(Fragment fragment, boolean addToBackStack) {
		TransitionUtils.applySlideEnter(fragment);

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.content_container, fragment);
		if (addToBackStack) {
			// With an entry on the back stack, LoginConfigActivity's back handling calls super
			// instead of loading candidates.
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	private void startLoaderAnimation() {
		// Skipped while detached; the animator is inflated with the application context.
		if (getActivity() != null) {
			ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity().getApplicationContext(), R.animator.flipping);
			anim.setTarget(getBinding().imageView);
			// Each flip takes 2000 ms and repeats without limit on the binding's image view.
			anim.setDuration(2000);
			anim.setRepeatCount(ObjectAnimator.INFINITE);
			anim.start();
		}
	}

	public static LoginConfigLoaderFragment newInstance(LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
		Bundle args = new Bundle();
		LoginConfigLoaderFragment fragment = new LoginConfigLoaderFragment();
		fragment.setArguments(args);
		fragment.accounts = accounts;
		fragment.credentials = credentials;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The return transition is set before super.onCreate runs.
		TransitionUtils.applySlideReturn(this);
		super.onCreate(savedInstanceState);
		// Links the presenter to this fragment; the presenter reports results through getData and
		// drops them while no view is set.
		getViewModel().setData(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		startLoaderAnimation();
	}

	@Override
	public void onLoginFinished() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public void showSimpleLogin() {
		// The username comes from the activity extras written by LoginConfigActivity.start.
		String username = getActivity().getIntent().getStringExtra("key_extra_username");
		getViewModel().saveLoginUsername(username);
		Intent postLoginIntent = getActivity().getIntent().getParcelableExtra("key_extra_post_login_intent");
		// A post-login intent supplied by the caller takes priority; without one, the dashboard
		// opens with a full sync.
		if (postLoginIntent != null) {
			startActivity(postLoginIntent);
		} else {
			DashboardActivity.startWithFullSync(getActivity(), false);
		}
	}

	@Override
	public void showFingerprintSetup() {
		replaceFragment(LoginFingerprintConfigFragment.newInstance(credentials, accounts), true);
	}

	@Override
	public void showAccountSelection() {
		// Kept off the back stack, so Back goes through LoginConfigActivity's loadCandidates path.
		replaceFragment(SubscriptionConfigFragment.newInstance(), false);
	}

	@Override
	public Class<LoginConfigLoaderPresenter> getViewModelClass() {
		return LoginConfigLoaderPresenter.class;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_login_config_loader;
	}
}
