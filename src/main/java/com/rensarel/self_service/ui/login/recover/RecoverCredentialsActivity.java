/*
 * Hosts the password-recovery flow in one content container. On creation, a resetPassword deep
 * link opens the change-password screen with the link's second path segment. Otherwise the request
 * screen is shown, on first creation only. Pressing back at the task root opens login and passes
 * on any post-login intent, instead of leaving the app.
 */
package com.rensarel.self_service.ui.login.recover;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.ViewModelActivity;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.FrameBindingBase;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;

public class RecoverCredentialsActivity
    extends ViewModelActivity<RecoverCredentialsPresenter, FrameBindingBase> {

  /**
   * Replaces the container without a back stack entry, so each new fragment takes the place of the
   * previous one for back navigation.
   */
  private void showFragment(Fragment fragment) {
    TransitionUtils.applySlideEnter(fragment);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.content_container, fragment);
    transaction.commit();
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, RecoverCredentialsActivity.class);
    activity.startActivity(intent, TransitionUtils.createSceneOptions(activity).toBundle());
  }

  public void openLogin() {
    // The post_login_intent extra may be absent; the null is then passed on to
    // LoginAuthActivity.start.
    Intent postLoginIntent = getIntent().getParcelableExtra("post_login_intent");
    LoginAuthActivity.start(this, postLoginIntent);
  }

  @Override public void onBackPressed() {
    if (isTaskRoot()) {
      openLogin();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TransitionUtils.applyEnterTransitions(this);
    ActivityInjector.inject(this);

    // A "resetPassword" deep link opens the password change screen directly
    if (getIntent() != null) {
      final Uri uri = getIntent().getData();
      // The link needs at least two segments: a path /resetPassword/x gives the segments
      // resetPassword and x, and x becomes the fragment's argument.
      if (uri != null && uri.getPathSegments().size() > 1
          && uri.getPathSegments().get(0).equals("resetPassword")) {
        showFragment(ResetPasswordChangeFragment.newInstance(uri.getPathSegments().get(1)));
        // Returning here skips the request screen, and this branch runs even when saved state is
        // being restored.
        return;
      }
    }

    if (savedInstanceState == null) {
      showFragment(ResetPasswordRequestFragment.newInstance());
    }
  }

  @Override public Class<RecoverCredentialsPresenter> getViewModelClass() {
    return RecoverCredentialsPresenter.class;
  }

  @Override public int getLayoutRes() {
    return R.layout.activity_login;
  }
}
