/*
 * Declares what a credit card screen must provide. It wires a ViewPager, binds card selection for
 * a payment type and its payment info, shows a payment form, returns its cards and displays a
 * balance text.
 */
package com.rensarel.self_service.ui.balance.creditcard;

import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import java.util.List;

/*
View contract for the credit card ViewPager and the payment selection.
 */
public interface CreditCardsView {
    void setupPager(ViewPager viewPager);

    void bindCardSelector(PaymentChoosePresenter.PaymentType type, UserPaymentInfo balanceParams);

    void showPaymentDetails(PaymentForm details, UserPaymentInfo payment);

    List<CreditCard> getCreditCards();

    void showBalanceText(String accountBalance);
}
