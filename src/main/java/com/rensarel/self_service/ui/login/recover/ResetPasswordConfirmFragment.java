/*
 * Shows the confirmation after a password reset request and registers as the presenter's
 * ConfirmView. The close button goes through the activity's back handling. navigateBack, reached
 * through the presenter, logs an analytics event and finishes the activity after its transition.
 */
package com.rensarel.self_service.ui.login.recover;

import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.BaseResetPasswordBinding;

public class ResetPasswordConfirmFragment extends
    ViewModelFragment<ResetPasswordConfirmPresenter, BaseResetPasswordBinding>
    implements ResetPasswordConfirmPresenter.ConfirmView {

  public static ResetPasswordConfirmFragment newInstance() {
    Bundle args = new Bundle();
    ResetPasswordConfirmFragment fragment = new ResetPasswordConfirmFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The activity is null once the fragment is detached, so a late click does nothing.
   */
  private void onCloseClicked(View view) {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TransitionUtils.applySlideReturn(this);
    getViewModel().setData(this);
  }

  @Override public void onResume() {
    super.onResume();
    trackScreen("Kvittering_for_opret_adgangskode");
  }

  /**
   * Finishing, rather than popping a fragment, ends the whole recovery flow.
   */
  @Override public void navigateBack() {
    getTracker().trackEvent("Glemt_adgangskode_tilbage_til_forside");
    if (getActivity() != null) {
      getActivity().finishAfterTransition();
    }
  }

  @Override public Class<ResetPasswordConfirmPresenter> getViewModelClass() {
    return ResetPasswordConfirmPresenter.class;
  }

  /**
   * Finds the close button through the binding root, so the binding must already be inflated when
   * this runs.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    getBinding().getRoot()
        .findViewById(R.id.close_btn)
        .setOnClickListener(v -> this.onCloseClicked(v));
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_reset_password_confirm;
  }
}
