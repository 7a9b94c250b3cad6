/*
 * Card-picking screen for a recharge or subscription payment. Type and payment info come in
 * through the arguments bundle and are passed to PaymentChoosePresenter.configure on every resume.
 * Then a ViewPager is rebuilt from the hosting BalanceActivity's saved cards. Page changes keep
 * selectedCard in step with the visible page, and the presenter reads it through getSelectedCard
 * when the user submits. The presenter's results come back through the PaymentChooseView
 * callbacks, which each hand off to a BalanceActivity screen: card detail, new card or subscribed
 * info.
 */
package com.rensarel.self_service.ui.balance.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.BalanceFragmentBinding;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsAdapter;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import java.util.List;

public class PaymentChooseFragment extends AuthenticatedFragment<PaymentChoosePresenter, BalanceFragmentBinding> implements ViewPager.OnPageChangeListener, PaymentChoosePresenter.PaymentChooseView {
    private PaymentChoosePresenter.PaymentType paymentType;
    private UserPaymentInfo paymentMethod;

    /**
     * Null means no saved card is selected, and each presenter flow then asks for a new-card
     * payment form instead of charging a card.
     */
    private CreditCard selectedCard;

    /**
     * Example: position 1 of three cards passes "2" and "3" to the counter string. With exactly
     * one card the counter text is not touched here.
     */
    private void showCardAt(int position) {
        int cardCount = ((BalanceActivity)getActivity()).getCreditCards().size();
        if (cardCount > 1) {
            String cardCountText = getString(R.string.balance_credit_cards_available_lbl, "" + (position + 1), "" + cardCount);
            ((TextView)getView().findViewById(R.id.credit_card_counter)).setText(cardCountText);
        }
        // With an empty list this is never reached; setupPager clears selectedCard instead, so the
        // presenter then takes the new-card branch.
        selectedCard = ((BalanceActivity)getActivity()).getCreditCards().get(position);
    }

    private void setupPager(List<CreditCard> cards) {
        ViewPager viewPager = getBinding().viewPager;
        // A new adapter is built on each call, so the pages always match the activity's current
        // card list.
        CreditCardsAdapter adapter = new CreditCardsAdapter(((AuthenticatedActivity) getActivity()).getSupportFragmentManager());

        if (!cards.isEmpty()) {
            for (CreditCard credit : cards) {
               adapter.addFragment(CreditCardFragment.newInstance(credit));
            }
            // Sets selectedCard and the counter for the first page here instead of waiting for a
            // page-selected event.
            showCardAt(0);
        } else {
            ((TextView)getView().findViewById(R.id.credit_card_counter)).setText("");
            selectedCard = null;
            // With no saved cards the pager still gets one page, built with a null card.
            adapter.addFragment(CreditCardFragment.newInstance(null));
        }

        viewPager.setAdapter(adapter);
        // setupPager runs on every resume against the same pager, so removing first keeps this
        // fragment registered only once.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // The arrows show only with two or more pages. An empty list still yields one page, so
        // they stay hidden.
        getView().findViewById(R.id.arrow_left_creditcard).setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.arrow_right_creditcard).setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setCurrentItem(0);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Type and info go into the arguments bundle, so they must be Serializable, and onCreate reads
     * them back under the same keys.
     */
    public static PaymentChooseFragment newInstance(PaymentChoosePresenter.PaymentType type, UserPaymentInfo info) {
        PaymentChooseFragment paymentFragment = new PaymentChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_payment_info", info);
        args.putSerializable("key_payment_type", type);
        paymentFragment.setArguments(args);
        return paymentFragment;
    }

    @Override
    public CreditCard getSelectedCard() {
        return selectedCard;
    }

    @Override
    public void onPaymentSelected(PaymentForm form, UserPaymentInfo info) {
        if (getActivity() != null) {
            ((BalanceActivity)getActivity()).showCardDetail(form, info);
        }
    }

    @Override
    public void onCardTopUpStarted() {
        if (getActivity() != null) {
            ((BalanceActivity)getActivity()).showNewCard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransitionUtils.applySlideReturn(this);
        super.onCreate(savedInstanceState);
        // Read before the first onResume, which needs both for configure and the screen name.
        paymentMethod = (UserPaymentInfo) getArguments().getSerializable("key_payment_info");
        paymentType = (PaymentChoosePresenter.PaymentType) getArguments().getSerializable("key_payment_type");
        getViewModel().setData(this);
    }

    @Override
    public void onPaymentComplete() {
        if (getActivity() != null) {
            ((BalanceActivity)getActivity()).showSubscribedInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before setupPager on every resume, so the title, button text and visibility flags
        // always match this fragment's payment type.
        getViewModel().configure(paymentType, paymentMethod);
        setupPager(((BalanceActivity)getActivity()).getCreditCards());

        String asset = "";
        // All three enum values are covered, so a non-null type always gives a non-empty screen
        // name.
        switch (paymentType) {
            case ManualRecharge:
                asset = "betaling_tank_op";
                break;
            case AutomaticRecharge:
                asset = "betaling_ao";
                break;
            case AutomaticSubscription:
                asset = "betaling_aab";
                break;
        }
        trackScreen(asset);
    }

    @Override
    public Class<PaymentChoosePresenter> getViewModelClass() {
        return PaymentChoosePresenter.class;
    }

    @Override
    public @LayoutRes int getLayoutRes() {
        return R.layout.fragment_payment_choose_card_or_manual;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Keeps selectedCard and the counter on the page the user has reached by swiping or by the
        // arrow buttons.
        showCardAt(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
