package com.rensarel.self_service.ui.balance;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.transition.ActivityTransitions;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.AppBarBinding;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargeFragment;
import com.rensarel.self_service.ui.balance.confirmation.PurchaseConfirmedFragment;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment;
import com.rensarel.self_service.ui.balance.payment.PaymentChooseFragment;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter.PaymentType;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows detailed information regarding account balance, allow recharging as well
 * as managing payment options
 */
public class BalanceActivity extends AuthenticatedActivity<BalanceViewModel, AppBarBinding> {

    /**
     * Filled by BalanceActivityMembersInjector; it must be set before showSubscribedInfo is
     * called.
     */
    PopupManager messageHelper;

    /**
     * The last fragment shown. onBackPressed uses its type to choose between going back to the
     * card list and closing.
     */
    private Fragment currentFragment;
    /**
     * Starts empty, so getCreditCards never returns null before setCreditCards is first called.
     */
    private List<CreditCard> creditCards = new ArrayList<>();

    /**
     * Lets the delayed back action reach the base implementation and skip the override below.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called when then back button is clicked.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Show a sliding fragment.
     */
    private void showFragment(Fragment fragment) {
        TransitionUtils.applySlideEnter(fragment);

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

        fm.replace(R.id.fragment_container, fragment);
        fm.commit();
    }

    private void showCreditCards() {
        currentFragment = BalanceFragment.newInstance();
        // The card list uses the return slide, so going back animates opposite to opening a nested
        // fragment.
        TransitionUtils.applySlideReturn(currentFragment);

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

        fm.replace(R.id.fragment_container, currentFragment);
        fm.commit();
    }

    /**
     * Show the automatic recharge fragment
     */
    public void showAddCard() {
        currentFragment = AutomaticRechargeFragment.newInstance();

        showFragment(currentFragment);
    }

    /**
     * Show a fragment for entering payment details for the selected card
     */
    public void showCardFragment(PaymentType cardType, UserPaymentInfo userInfo) {
        currentFragment = PaymentChooseFragment.newInstance(cardType, userInfo);
        showFragment(currentFragment);
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    /**
     * Show a modal info dialog about the subscription and return to the credit cards.
     */
    public void showSubscribedInfo() {
        messageHelper.showInfoRes(R.string.information_subscribed_title, R.string.information_subscribed_message);
        showCreditCards();
    }

     /**
     * If displaying nested fragments, the back button will return to the top level instead of closing
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // Any other fragment, or null, leads back to the card list instead of closing the
        // activity.
        if (!(currentFragment instanceof BalanceFragment))
            showCreditCards();
        else {
            // Below Android M the refill details are hidden first and closing is postponed by 300
            // ms. Both branches clear the static refill reference, so it does not outlive this
            // screen.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                CreditCardAdapter.dismissCurrent();
                CreditCardAdapter.clearCurrent();
                new Handler().postDelayed(this::superBackPressed, 300);
            } else {
                CreditCardAdapter.clearCurrent();
                super.onBackPressed();
            }
        }
    }

    /**
     * Called when the activity is initialized.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the content container acts as a back press.
        getBinding().contentContainer.setOnClickListener(this::onBackClicked);

        ActivityTransitions.applyWindowTransitions(this, R.id.navbar_balance);

        // Only on a fresh start. After recreation currentFragment is taken from the restored
        // container.
        if (savedInstanceState == null)
            showCreditCards();
        else
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // messageHelper is available only after this point.
        ActivityInjector.inject(this);
    }

    /**
     * @return Class of the current view model
     */
    @Override
    public Class<BalanceViewModel> getViewModelClass() {
        return BalanceViewModel.class;
    }


    /**
     * @return The currently added credit cards.
     */
    public List<CreditCard> getCreditCards() {
        // Returns the stored list itself, not a copy.
        return creditCards;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_closeable;
    }

    /**
     * Show the payment fragment for the given payment.
     *
     * @param payment Information regarding the new payment
     */
    public void showCardDetail(PaymentForm payment, UserPaymentInfo userInfo) {
        currentFragment = DibsPaymentFragment.newInstance(payment, userInfo);
        showFragment(currentFragment);
    }

    public void showNewCard() {
        currentFragment = PurchaseConfirmedFragment.newInstance();
        showFragment(currentFragment);
    }
}
