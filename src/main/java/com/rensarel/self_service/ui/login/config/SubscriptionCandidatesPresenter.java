/*
 * Runs the session manager's clearConfiguredUser on the io scheduler and handles the outcome on
 * the main thread. On completion the attached CandidatesView gets onCandidatesLoaded; on failure
 * the error goes to the popup manager's reportError. The subscription is tracked in the view
 * model's disposables.
 */
package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubscriptionCandidatesPresenter extends DisposableViewModel<SubscriptionCandidatesPresenter.CandidatesView> {
  private final SessionManager candidateRepository;
  private final PopupManager errorHandler;

  SubscriptionCandidatesPresenter(SessionManager candidateRepository,
      PopupManager errorHandler) {

    this.candidateRepository = candidateRepository;
    this.errorHandler = errorHandler;
  }

  /**
   * Skipped when no view is attached, so a completion that arrives after the view detaches is
   * dropped.
   */
  private void notifyCandidatesLoaded() throws Exception {
    if (getData() != null) {
      getData().onCandidatesLoaded();
    }
  }

  public void loadCandidates() {
    addDisposable(candidateRepository.clearConfiguredUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::notifyCandidatesLoaded, errorHandler::reportError));
  }

  public interface CandidatesView {
    void onCandidatesLoaded();
  }
}
