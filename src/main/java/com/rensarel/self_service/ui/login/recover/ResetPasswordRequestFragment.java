/*
 * Shows the form for requesting a password reset and acts as the presenter's RequestView. When the
 * presenter reports success, it logs an event and replaces the container with the confirmation
 * screen. The close button goes through the activity's back handling.
 */
package com.rensarel.self_service.ui.login.recover;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.RecoverBaseBinding;

public class ResetPasswordRequestFragment
    extends ViewModelFragment<ResetPasswordRequestPresenter, RecoverBaseBinding>
    implements ResetPasswordRequestPresenter.RequestView {

  public static ResetPasswordRequestFragment newInstance() {
    Bundle args = new Bundle();
    ResetPasswordRequestFragment fragment = new ResetPasswordRequestFragment();
    fragment.setArguments(args);

    return fragment;
  }

  private void onCloseClicked(View view) {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override public void showConfirmation() {
    getTracker().trackEvent("Glemt_adgangskode");
    // getFragmentManager is null once detached. The replace adds no back stack entry, so back from
    // the confirmation does not return to this form.
    if (getFragmentManager() != null) {
      ResetPasswordConfirmFragment confirmFragment = ResetPasswordConfirmFragment.newInstance();
      TransitionUtils.applySlideEnter(confirmFragment);

      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.content_container, confirmFragment);
      transaction.commit();
    }
  }

  @Override public void onResume() {
    super.onResume();

    // Attached again on every resume, so a presenter result reaches this instance after it returns
    // to the foreground.
    getViewModel().setData(this);
    trackScreen("Glemt_adgangskode_indtast_nr");
  }

  @Override public Class<ResetPasswordRequestPresenter> getViewModelClass() {
    return ResetPasswordRequestPresenter.class;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    getBinding().getRoot().findViewById(R.id.close_btn).setOnClickListener(v -> this.onCloseClicked(v));
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_reset_password_request;
  }
}
