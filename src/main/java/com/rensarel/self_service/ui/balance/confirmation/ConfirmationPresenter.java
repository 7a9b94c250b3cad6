/*
 * Presenter for the payment-confirmed screen: confirmPayment calls onPaymentConfirmed on the
 * attached ConfirmationView, and does nothing when no view is attached.
 */
package com.rensarel.self_service.ui.balance.confirmation;

import com.rensarel.self_service.base.DisposableViewModel;

public class ConfirmationPresenter extends DisposableViewModel<ConfirmationPresenter.ConfirmationView> {
    ConfirmationPresenter() {

    }

    public void confirmPayment() {
        if (getData() != null) {
            getData().onPaymentConfirmed();
        }
    }

    public interface ConfirmationView {

        void onPaymentConfirmed();
    }
}
