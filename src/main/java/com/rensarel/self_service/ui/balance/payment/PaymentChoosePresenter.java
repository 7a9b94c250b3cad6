/*
 * Drives the payment-choice screen for three payment types. configure stores the type and a
 * UserPaymentInfo and sets the title, button text and visibility flags as LiveData for the layout.
 * submitPayment then runs the flow for that type. Each flow asks the attached view for its
 * selected card: with a card it calls the top-up, auto-recharge or subscription endpoint, and
 * without one it requests a payment form for entering a new card. Responses are observed on the
 * main thread, clear the progress flags and call back into the view, and errors go to the
 * PopupManager. configure must run before start, submitPayment or addCardForPaymentType.
 */
package com.rensarel.self_service.ui.balance.payment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AmountFormatter;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionRequest;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;
import com.rensarel.self_service.ws.billing.TopUpRequest;
import com.rensarel.self_service.ws.billing.TopUpResponse;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class PaymentChoosePresenter extends DisposableViewModel<PaymentChoosePresenter.PaymentChooseView> {
    private CbbServiceApi api;
    private PopupManager errorHandler;
    private PaymentRepository paymentSettings;
    private AnalyticsTracker analytics;
    private StringProvider resourceProvider;

    /**
     * True while a request using a saved card is running: a top-up, enabling automatic recharge or
     * updating the subscription.
     */
    private MutableLiveData<Boolean> topUpInProgress = new MutableLiveData<>();
    /**
     * True while a payment form is being fetched, either for manual recharge or for adding a new
     * card.
     */
    private MutableLiveData<Boolean> prepareInProgress = new MutableLiveData<>();
    private MutableLiveData<Boolean> manualChoiceVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> autoRechargeVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> subscriptionVisible = new MutableLiveData<>();
    private MutableLiveData<String> titleText = new MutableLiveData<>();
    private MutableLiveData<String> buttonText = new MutableLiveData<>();
    /**
     * Both are set only by configure and stay null until then. The flows and handlers dereference
     * them.
     */
    private PaymentType paymentType;
    private UserPaymentInfo paymentMethod;

    public enum PaymentType {
        ManualRecharge,
        AutomaticRecharge,
        AutomaticSubscription
    }

    public PaymentChoosePresenter(CbbServiceApi api, PopupManager errorHandler, PaymentRepository paymentSettings, AnalyticsTracker analytics, StringProvider resourceProvider) {
        this.api = api;
        this.errorHandler = errorHandler;
        this.paymentSettings = paymentSettings;
        this.analytics = analytics;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Unlike the other requests, this one has no doFinally. The success and error handlers clear
     * prepareInProgress themselves.
     */
    private void startManualRecharge() {
        prepareInProgress.setValue(true);
        // Turns the amount into whole hundredths: movePointRight(2) multiplies by 100 and FLOOR
        // drops the remainder. For example, 12.5 gives 1250 and 12.345 gives 1234.
        addDisposable(paymentSettings.getPaymentResponse(BigDecimal.valueOf(paymentMethod.getAmount()).movePointRight(2).setScale(0, RoundingMode.FLOOR).intValue())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onManualRechargeCard,
                        this::onManualRechargeError));
    }

    private void topUpCard(CreditCard card) {
        topUpInProgress.setValue(true);
        // Same hundredths conversion as startManualRecharge. doFinally clears topUpInProgress
        // after success, error or disposal.
        addDisposable(api.topUpRequest(new TopUpRequest(card.id, BigDecimal.valueOf(paymentMethod.getAmount()).movePointRight(2).setScale(0, RoundingMode.FLOOR).intValue()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearCardTopUpLoading)
                .subscribe(this::onTopUpSuccess, this::onTopUpError));
    }

    /**
     * Only the two automatic types request a new-card form here. For ManualRecharge nothing is
     * sent.
     */
    public void addCardForPaymentType() {
        switch (paymentType) {
            case AutomaticRecharge:
                addCardForAutoRecharge();
                break;
            case AutomaticSubscription:
                addCardForSubscription();
                break;
            default:
                paymentType.toString();
                break;
        }
    }

    /**
     * On success the view gets the form, with the payment info marked as a new card for automatic
     * recharge.
     */
    private void addCardForAutoRecharge() {
        prepareInProgress.setValue(true);
        addDisposable(api.prepareAddingCreditCard()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearAddCardLoading)
                .subscribe(this::onAutoRechargeNewCard, errorHandler::reportError));
    }

    private void enableAutoRecharge(CreditCard card) {
        topUpInProgress.setValue(true);
        // The amount is passed as it is, without the conversion to hundredths used by the top-up
        // request.
        addDisposable(paymentSettings.updateAutomaticRecharge(paymentMethod.getAmount(), card.id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearTopUpLoading)
                .subscribe(this::onAutoRechargeEnabled, this::onEnableAutoRechargeError));
    }

    private void addCardForSubscription() {
        prepareInProgress.setValue(true);
        addDisposable(api.prepareAddingCreditCard()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearPrepareLoading)
                .subscribe(this::onNewSubscriptionCard, errorHandler::reportError));
    }

    private void updateSubscription(CreditCard card) {
        topUpInProgress.setValue(true);
        // The subscription request carries only the card id, no amount.
        addDisposable(api.updateAutomaticSubscription(new AutomaticSubscriptionRequest(card.id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearSubscribeLoading)
                .subscribe(this::onSubscriptionCreated, this::onSubscriptionError));
    }

    /**
     * Goes straight to fetching the manual recharge form, whatever type was configured, so
     * configure must have set paymentMethod first.
     */
    public void start() {
        startManualRecharge();
    }

    private void clearAddCardLoading() throws Exception {
        prepareInProgress.setValue(false);
    }

    @SuppressLint("CheckResult")
    private void onAutoRechargeNewCard(PaymentForm form) throws Exception {
        if (getData() != null) {
            paymentMethod.setPaymentType(com.rensarel.self_service.ui.balance.PaymentType.AUTOMATIC_RECHARGE_NEW_CARD);
            getData().onPaymentSelected(form, paymentMethod);
        }
    }

    private void clearTopUpLoading() throws Exception {
        topUpInProgress.setValue(false);
    }

    @SuppressLint("CheckResult")
    private void onAutoRechargeEnabled(UnsubscribeResponse response) throws Exception {
        if (getData() != null) {
            analytics.trackEvent("Tilmeld_automatisk_optankning", ImmutableMap.of("amount", AmountFormatter.format(paymentMethod.getTrackingName())));
            getData().onPaymentComplete();
        }
    }

    /**
     * HTTP 422, 424 and 428 all show the expired-card message. Any other failure, HTTP or not,
     * goes to reportError.
     */
    private void onEnableAutoRechargeError(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            if (((HttpException)error).code() == 422 || ((HttpException)error).code() == 424 || ((HttpException)error).code() == 428) {
                errorHandler.showErrorRes(R.string.error_credit_card_expired_title, R.string.error_credit_card_expired_message);
                return;
            }
        }
        errorHandler.reportError(error);
    }

    private void clearSubscribeLoading() throws Exception {
        topUpInProgress.setValue(false);
    }

    @SuppressLint("CheckResult")
    private void onSubscriptionCreated(UnsubscribeResponse response) throws Exception {
        // The local state is set to TRUE even with no view attached.
        paymentSettings.setAutomaticRechargeState(PaymentRepository.TriState.TRUE);
        if (getData() != null) {
            analytics.trackEvent("Tilmeld_automatisk_abonnement");
            getData().onPaymentComplete();
        }
    }

    /**
     * Same code mapping as onEnableAutoRechargeError.
     */
    private void onSubscriptionError(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            if (((HttpException)error).code() == 422 || ((HttpException)error).code() == 424 || ((HttpException)error).code() == 428) {
                errorHandler.showErrorRes(R.string.error_credit_card_expired_title, R.string.error_credit_card_expired_message);
                return;
            }
        }
        errorHandler.reportError(error);
    }

    private void clearPrepareLoading() throws Exception {
        prepareInProgress.setValue(false);
    }

    @SuppressLint("CheckResult")
    private void onNewSubscriptionCard(PaymentForm form) throws Exception {
        if (getData() != null) {
            paymentMethod.setPaymentType(com.rensarel.self_service.ui.balance.PaymentType.SUBSCRIPTION_NEW_CARD);
            getData().onPaymentSelected(form, paymentMethod);
        }
    }

    /**
     * Runs from the delayed Handler post. postValue queues the change onto the main thread.
     */
    private void hidePrepareLoading() {
        prepareInProgress.postValue(false);
    }

    @SuppressLint("CheckResult")
    private void onManualRechargeCard(PaymentForm form) throws Exception {
        if (getData() != null) {
            paymentMethod.setPaymentType(com.rensarel.self_service.ui.balance.PaymentType.MANUAL_RECHARGE);
            getData().onPaymentSelected(form, paymentMethod);
            // new Handler() binds to the current looper, which is the main one because of
            // observeOn. The flag stays on for one second after the view gets the form; with no
            // view attached it is cleared at once.
            new Handler().postDelayed(this::hidePrepareLoading, 1000);
        } else {
            prepareInProgress.setValue(false);
        }
    }

    /**
     * The manual recharge request has no doFinally, so this handler clears the flag itself.
     */
    private void onManualRechargeError(Throwable error) throws Exception {
        errorHandler.reportError(error);
        prepareInProgress.postValue(false);
    }

    private void clearCardTopUpLoading() throws Exception {
        topUpInProgress.setValue(false);
    }

    @SuppressLint("CheckResult")
    private void onTopUpSuccess(TopUpResponse response) throws Exception {
        // Dividing by 100.0 keeps the fraction: 1250 cents becomes 12.5, where integer division
        // would give 12. The balance change and the analytics event happen even when no view is
        // attached.
        paymentSettings.applyBalanceChange(response.getAmountInCents() / 100.0);
        analytics.trackEvent("Tank_op", ImmutableMap.of("amount", AmountFormatter.format(paymentMethod.getTrackingName())));
        if (getData() != null) {
            getData().onCardTopUpStarted();
        }
    }

    /**
     * Unlike the other error handlers, 422 here shows the no-coverage message, while 424 and 428
     * show the expired-card message.
     */
    private void onTopUpError(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            if (((HttpException)error).code() == 424 || ((HttpException)error).code() == 428) {
                errorHandler.showErrorRes(R.string.error_credit_card_expired_title, R.string.error_credit_card_expired_message);
            } else if (((HttpException)error).code() == 422) {
                errorHandler.showErrorRes(R.string.error_server_creditcard_no_coverage_title, R.string.error_server_creditcard_no_coverage_message);
            } else {
                errorHandler.reportError(error);
            }
        } else {
            errorHandler.reportError(error);
        }
    }

    /**
     * All three visibility flags are reset before one is set, so after a call with any enum value
     * exactly one is true. type must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    void configure(PaymentType type, UserPaymentInfo info) {
        paymentType = type;
        paymentMethod = info;
        manualChoiceVisible.setValue(false);
        autoRechargeVisible.setValue(false);
        subscriptionVisible.setValue(false);

        switch (type) {
            case ManualRecharge:
                titleText.setValue(resourceProvider.getString(R.string.balance_payment_manual_choose_title));
                buttonText.setValue(resourceProvider.getString(R.string.balance_payment_pay_button));
                manualChoiceVisible.setValue(true);
                break;
            case AutomaticRecharge:
                titleText.setValue(resourceProvider.getString(R.string.balance_payment_ao_choose_title));
                buttonText.setValue(resourceProvider.getString(R.string.balance_ao_button_existing_card));
                autoRechargeVisible.setValue(true);
                break;
            case AutomaticSubscription:
                titleText.setValue(resourceProvider.getString(R.string.balance_aab_title));
                buttonText.setValue(resourceProvider.getString(R.string.balance_payment_pay_button));
                subscriptionVisible.setValue(true);
                break;
        }
    }

    /**
     * Called from the layout with the clicked view. It finds the pager through the view's root and
     * does nothing on the first page.
     */
    public void onPreviousCard(View v) {
        ViewPager vp = v.getRootView().findViewById(R.id.viewpager_choose);
        int currentIndex = vp.getCurrentItem();
        if (currentIndex > 0) {
            currentIndex--;
            vp.setCurrentItem(currentIndex);
        }
    }

    /**
     * Moves forward one page unless already on the last. With three pages, index 2 stays at 2.
     */
    public void onNextCard(View v) {
        ViewPager vp = v.getRootView().findViewById(R.id.viewpager_choose);
        int currentIndex = vp.getCurrentItem();
        // The pager only keeps nearby pages as children, so the adapter holds the real card count
        if (vp.getAdapter() != null && currentIndex < vp.getAdapter().getCount() - 1) {
            currentIndex++;
            vp.setCurrentItem(currentIndex);
        }
    }

    /**
     * The flow is chosen by the configured type. Each flow then branches on whether the view
     * reports a selected card.
     */
    public void submitPayment() {
        switch (paymentType) {
            case ManualRecharge:
                manualRechargeFlow();
                break;
            case AutomaticRecharge:
                autoRechargeFlow();
                break;
            case AutomaticSubscription:
                subscriptionFlow();
                break;
            default:
                paymentType.toString();
                break;
        }
    }

    /**
     * Sends nothing when no view is attached. A selected card is charged directly; otherwise the
     * manual recharge form is requested.
     */
    private void manualRechargeFlow() {
        if (getData() != null) {
            CreditCard card = getData().getSelectedCard();
            if (card != null) {
                topUpCard(card);
            } else {
                startManualRecharge();
            }
        }
    }

    /**
     * A selected card gets automatic recharge enabled; otherwise a new-card form is prepared for
     * automatic recharge.
     */
    private void autoRechargeFlow() {
        if (getData() != null) {
            CreditCard card = getData().getSelectedCard();
            if (card != null) {
                enableAutoRecharge(card);
            } else {
                addCardForAutoRecharge();
            }
        }
    }

    /**
     * A selected card becomes the subscription card; otherwise a new-card form is prepared for the
     * subscription.
     */
    private void subscriptionFlow() {
        if (getData() != null) {
            CreditCard card = getData().getSelectedCard();
            if (card != null) {
                updateSubscription(card);
            } else {
                addCardForSubscription();
            }
        }
    }

    /**
     * These getters hand out the mutable LiveData itself for the layout to observe.
     */
    public MutableLiveData<String> getButtonText() {
        return buttonText;
    }

    public MutableLiveData<Boolean> getSubscriptionVisible() {
        return subscriptionVisible;
    }

    public MutableLiveData<Boolean> getManualChoiceVisible() {
        return manualChoiceVisible;
    }

    public MutableLiveData<Boolean> getTopUpInProgress() {
        return topUpInProgress;
    }

    public MutableLiveData<Boolean> getPrepareInProgress() {
        return prepareInProgress;
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    /**
     * Implemented by the payment screen. A null from getSelectedCard sends every flow down its
     * new-card path.
     */
    public interface PaymentChooseView {
        void onPaymentSelected(PaymentForm form, UserPaymentInfo info);
        void onCardTopUpStarted();
        void onPaymentComplete();
        CreditCard getSelectedCard();
    }
}
