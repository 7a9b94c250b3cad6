/*
 * Shows the opening screen of the login flow: it supplies its view model class and layout and sets
 * a slide return transition when created. When the view is created it reads the app's version name
 * and code from the package manager and stores them as the view model's message, then hands over
 * to the base onViewCreated. On each resume it records a screen view and attaches the hosting
 * activity's view model to its own, so the host has to be a LoginAuthActivity.
 */
package com.rensarel.self_service.ui.login.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.AuthBaseBinding;

public class LoginAuthInitializerFragment extends ViewModelFragment<LoginEntryViewModel, AuthBaseBinding> {
	public static LoginAuthInitializerFragment newInstance() {
		LoginAuthInitializerFragment fragment = new LoginAuthInitializerFragment();

		return fragment;
	}

	@Override
	public Class<LoginEntryViewModel> getViewModelClass() {
		return LoginEntryViewModel.class;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_login_auth_initializer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TransitionUtils.applySlideReturn(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen("Opstartsside");
		// The cast throws ClassCastException under any other host activity; attaching on every
		// resume links the two view models again each time the fragment returns to the foreground.
		getViewModel().attachPresenter(((LoginAuthActivity)getActivity()).getViewModel());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Context context = getContext();
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// For example versionName "2.1" with versionCode 34 gives the message "2.1 (34)".
			String version = String.format("%s (%d)", packageInfo.versionName, packageInfo.versionCode);
			getViewModel().setMessage(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The version is set before super.onViewCreated runs.
		super.onViewCreated(view,savedInstanceState);
	}
}
