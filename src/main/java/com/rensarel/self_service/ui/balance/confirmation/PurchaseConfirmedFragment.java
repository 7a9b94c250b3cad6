/*
 * Screen shown once a purchase is confirmed. In onCreate it registers itself as its
 * ConfirmationPresenter's view, so the presenter's confirmPayment reaches onPaymentConfirmed,
 * which asks the hosting BalanceActivity to show the add-card screen. Each resume logs a screen
 * view, and the fragment gives its presenter class and layout to the AuthenticatedFragment base,
 * which builds the presenter and the binding from them.
 */
package com.rensarel.self_service.ui.balance.confirmation;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.RechargeCardBinding;
import com.rensarel.self_service.ui.balance.BalanceActivity;

public class PurchaseConfirmedFragment extends AuthenticatedFragment<ConfirmationPresenter, RechargeCardBinding> implements ConfirmationPresenter.ConfirmationView {

    public static PurchaseConfirmedFragment newInstance() {
        Bundle args = new Bundle();

        PurchaseConfirmedFragment fragment = new PurchaseConfirmedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPaymentConfirmed() {
        // Nothing happens once the fragment is detached. The cast assumes the host is a
        // BalanceActivity.
        if (getActivity() != null) {
            ((BalanceActivity)getActivity()).showAddCard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransitionUtils.applySlideReturn(this);
        super.onCreate(savedInstanceState);
        // Without this link, the presenter's getData() stays null and confirmPayment does nothing.
        getViewModel().setData(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("betalingsflow_godkendt");
    }

    @Override
    public Class<ConfirmationPresenter> getViewModelClass() {
        return ConfirmationPresenter.class;
    }

    @Override
    public @LayoutRes int getLayoutRes() {
        return R.layout.fragment_purchase_confirmed;
    }
}
