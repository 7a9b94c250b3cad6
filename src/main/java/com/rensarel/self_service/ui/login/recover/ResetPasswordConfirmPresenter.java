/*
 * Forwards close requests to the attached ConfirmView's navigateBack, and does nothing while no
 * view is attached.
 */
package com.rensarel.self_service.ui.login.recover;

import com.rensarel.self_service.base.DisposableViewModel;

public class ResetPasswordConfirmPresenter extends DisposableViewModel<ResetPasswordConfirmPresenter.ConfirmView> {
  ResetPasswordConfirmPresenter() {
  }

  public void onCloseRequested() {
    if (getData() != null) {
      getData().navigateBack();
    }
  }

  public interface ConfirmView {
    void navigateBack();
  }
}
