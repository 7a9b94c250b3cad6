package com.rensarel.self_service.ui.balance.autorecharge;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.ButtonsLayoutBinding;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import java.util.Collections;
import java.util.List;

/**
 * Hosts the presenter and serves as its AutomaticRechargeHost, handing navigation and card lookups
 * to BalanceActivity.
 */
public class AutomaticRechargeFragment extends AuthenticatedFragment<AutomaticRechargePresenter, ButtonsLayoutBinding> implements AutomaticRechargePresenter.AutomaticRechargeHost {

    public static AutomaticRechargeFragment newInstance() {
        Bundle args = new Bundle();

        AutomaticRechargeFragment fragment = new AutomaticRechargeFragment();
        fragment.e2(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_automatic_recharge;
    }

    @Override
    public Class<AutomaticRechargePresenter> getViewModelClass() {
        return AutomaticRechargePresenter.class;
    }

    /**
     * Each host callback does nothing when c0() is null, so a request made at that moment is
     * dropped.
     */
    @Override
    public void openAutomaticRecharge(UserPaymentInfo paymentInfo) {
        // Move to related payment screen.
        if (c0() != null)
            ((BalanceActivity) c0()).showPaymentScreen(PaymentChoosePresenter.PaymentType.AutomaticRecharge, paymentInfo);
    }

    @Override
    public void Y0(Bundle savedInstanceState) {
        TransitionUtils.applySlideReturn(this);

        // applySlideReturn runs before super.Y0.
        super.Y0(savedInstanceState);

        // Assign the host listener.
        getViewModel().setData(this);
    }

    @Override
    public List<CreditCard> getCreditCards() {
        if (c0() != null)
            return ((BalanceActivity) c0()).getCreditCards();

        return Collections.emptyList();
    }

    @Override
    public void submitNewCard(PaymentForm paymentForm, UserPaymentInfo paymentInfo) {
        if (c0() != null)
            ((BalanceActivity) c0()).showCardDetail(paymentForm, paymentInfo);
    }

    @Override
    public void t1() {
        super.t1();
        // This runs after super.t1() so the binding and F0() are ready for the presenter to find
        // the amount field.
        getViewModel().bindView(getBinding(), F0());
    }

    @Override
    public void w1() {
        super.w1();

        // Clearing the host here pairs with setData(this); every host call in the presenter checks
        // getData() for null.
        getViewModel().setData(null);
    }
}
