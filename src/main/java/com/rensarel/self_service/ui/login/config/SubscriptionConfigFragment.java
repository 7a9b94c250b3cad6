/*
 * Hosts the subscription picker and acts as its ConfigNavigator, turning the view model's
 * decisions into navigation. On completion it stores the username from the launching intent, then
 * opens either the post-login intent or the dashboard. Otherwise it builds CUSTOMER credentials
 * and an accounts list from the same intent extras, and pushes fingerprint setup onto the back
 * stack.
 */
package com.rensarel.self_service.ui.login.config;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.LoginConfigBinding;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import java.util.List;

public class SubscriptionConfigFragment extends AuthenticatedFragment<LoginConfigViewModel, LoginConfigBinding> implements LoginConfigViewModel.ConfigNavigator {

  public static SubscriptionConfigFragment newInstance() {
    Bundle args = new Bundle();
    SubscriptionConfigFragment fragment = new SubscriptionConfigFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    TransitionUtils.applySlideReturn(this);
    super.onCreate(savedInstanceState);
    // Registers as the navigator so that navigateNext in the view model reaches this fragment.
    getViewModel().setData(this);
  }

  @Override public void onConfigComplete() {
    // The username extra may be absent, in which case null is passed to resetSubscriptions.
    String username = getActivity().getIntent().getStringExtra("key_extra_username");
    getViewModel().resetSubscriptions(username);

    // Check if there's a postLoginIntent. If none, load the DashboardActivity
    Intent postLoginIntent = getActivity().getIntent().getParcelableExtra("key_extra_post_login_intent");
    if (postLoginIntent != null) {
      // Go to the postLogin intent
      startActivity(postLoginIntent);
    } else {
      // Start dashboard
      DashboardActivity.startWithFullSync(getActivity(), false);
    }
  }

  @Override public void onConfigUnavailable() {
    // Fingerprint setup comes next, as after the loader; it stores the credentials and configures the app.
    Intent intent = getActivity().getIntent();
    LoginCredentials credentials = new LoginCredentials(intent.getStringExtra("key_extra_username"),
        intent.getStringExtra("key_extra_password"), UserSession.LoginType.CUSTOMER);
    // The accounts extra must have been stored as a Serializable List; the cast does not check its
    // elements.
    @SuppressWarnings("unchecked")
    List<AccountsResponse.Account> accounts = (List<AccountsResponse.Account>) intent.getSerializableExtra("key_extra_accounts");
    Fragment fragment = LoginFingerprintConfigFragment.newInstance(credentials, accounts);
    TransitionUtils.applySlideEnter(fragment);
    // Added to the back stack, so pressing back in fingerprint setup returns to this picker.
    getFragmentManager().beginTransaction().replace(R.id.content_container, fragment).addToBackStack(null).commit();
  }

  @Override public void onResume() {
    super.onResume();
    // The screen view is tracked on every resume, not only on first creation.
    trackScreen("v\u00e6lg_gruppemedlem");
  }

  @Override public Class<LoginConfigViewModel> getViewModelClass() {
    return LoginConfigViewModel.class;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_login_config_subscription;
  }
}
