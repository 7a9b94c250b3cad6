/*
 * Hosts the automatic-recharge amount screen inside BalanceActivity and serves as the presenter's
 * host, passing its requests on to that activity. It registers itself as host in onCreate and
 * again on each onResume, where it also hands over the binding and root view so the presenter can
 * wire up the amount field. It clears the host in onStop, so the presenter has no host while the
 * screen is stopped. Every host method casts getActivity() to BalanceActivity, so this fragment
 * must live in that activity.
 */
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

public class AutomaticRechargeFragment extends AuthenticatedFragment<AutomaticRechargePresenter, ButtonsLayoutBinding> implements AutomaticRechargePresenter.AutomaticRechargeHost {

    /**
     * The screen takes no arguments; an empty Bundle is still set, so getArguments() returns
     * non-null.
     */
    public static AutomaticRechargeFragment newInstance() {
        Bundle args = new Bundle();

        AutomaticRechargeFragment fragment = new AutomaticRechargeFragment();
        fragment.setArguments(args);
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
     * Each host callback does nothing when getActivity() is null, so a request made at that moment is
     * dropped.
     */
    @Override
    public void openAutomaticRecharge(UserPaymentInfo paymentInfo) {
        // Move to related payment screen.
        if (getActivity() != null)
            ((BalanceActivity) getActivity()).showCardFragment(PaymentChoosePresenter.PaymentType.AutomaticRecharge, paymentInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransitionUtils.applySlideReturn(this);

        // applySlideReturn runs before super.onCreate.
        super.onCreate(savedInstanceState);

        // Assign the host listener.
        getViewModel().setData(this);
    }

    /**
     * Returning an empty list while detached sends the presenter's submit down the add-card path,
     * whose later submitNewCard is also dropped if the fragment is still detached.
     */
    @Override
    public List<CreditCard> getCreditCards() {
        if (getActivity() != null)
            return ((BalanceActivity) getActivity()).getCreditCards();

        return Collections.emptyList();
    }

    @Override
    public void submitNewCard(PaymentForm paymentForm, UserPaymentInfo paymentInfo) {
        if (getActivity() != null)
            ((BalanceActivity) getActivity()).showCardDetail(paymentForm, paymentInfo);
    }

    /**
     * The host is set again here because onStop cleared it, so returning to the screen restores
     * the presenter's callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This runs after super.onResume() so the binding and getView() are ready for the presenter to find
        // the amount field.
        getViewModel().setData(this);
        getViewModel().bindView(getBinding(), getView());
    }

    @Override
    public void onStop() {
        super.onStop();

        // While the host is null, late presenter callbacks, such as the add-card API result, find
        // no host and do nothing.
        getViewModel().setData(null);
    }
}
