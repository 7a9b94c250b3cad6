/*
 * Carries no state or logic; it is only the view model type that RecoverCredentialsActivity binds.
 */
package com.rensarel.self_service.ui.login.recover;

import com.rensarel.self_service.base.DisposableViewModel;

public class RecoverCredentialsPresenter extends DisposableViewModel {
  RecoverCredentialsPresenter() {

  }
}
