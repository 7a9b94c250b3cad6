package com.rensarel.self_service.ui.balance.dibs;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AmountFormatter;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionRequest;
import com.rensarel.self_service.ws.billing.CardPayment;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.google.common.base.Optional;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Finishes a payment made through DibsPayment. It either pays the balance by card or stores the
 * card for automatic recharge or a subscription. Loading is set to true at the start of each flow.
 */
public class DibsPaymentPresenter extends DisposableViewModel<DibsPaymentPresenter.DibsPaymentView> {

	public interface DibsPaymentView {
		void onSubscriptionSuccess();

		void onPaymentSuccess();
	}

	private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

	private PaymentRepository balanceStore;
	private PopupManager messageHandler;
	private CbbServiceApi paymentService;
	private AnalyticsTracker analyticsTracker;

	DibsPaymentPresenter(
		PaymentRepository balanceStore,
		PopupManager messageHandler,
		CbbServiceApi paymentService,
		AnalyticsTracker analyticsTracker
	) {
		this.balanceStore = balanceStore;
		this.messageHandler = messageHandler;
		this.paymentService = paymentService;
		this.analyticsTracker = analyticsTracker;
	}

	public void setLoading(boolean loadingState) {
		this.loadingState.setValue(loadingState);
	}

	/**
	 * Fetches the card created by the payment; chooseCharge then picks automatic recharge or
	 * subscription.
	 */
	void startDibsPayment(HashMap<String, String> params, final UserPaymentInfo paymentInfo) {
		loadingState.setValue(true);

		addDisposable(
			paymentService.directCreditCardDibsParameters(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					(card) -> chooseCharge(paymentInfo, card),
					(error) -> handleDibsError(error)
				)
		);
	}

	void startCardPayment(HashMap<String, String> params) {
		loadingState.setValue(true);

		addDisposable(
			balanceStore
				.payFromDibs(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					(payment) -> onPaymentSucceeded(payment),
					(error) -> handleCardError(error)
				)
		);
	}

	public MutableLiveData<Boolean> getLoadingState() {
		return loadingState;
	}

	/**
	 * Track the enrollment and notify UI (through {@link DibsPaymentView}) that the automatic
	 * recharge has been saved
	 * @param paymentInfo Payment application information
	 * @param response Response from automatic update request (unused)
	 */
	private void onAutomaticRechargeSaved(final UserPaymentInfo paymentInfo, UnsubscribeResponse response) throws Exception {
		// Tracking happens only while a view is attached.
		if(getData() != null) {
			analyticsTracker.trackEvent("Tilmeld_automatisk_optankning", com.google.common.collect.ImmutableMap.of("amount", AmountFormatter.format(paymentInfo.getTrackingName())));
			getData().onSubscriptionSuccess();
		}
	}

	/**
	 * Using a retrieved card from initial dibs request, set up automatic recharge of the amount
	 * @param card Credit card from initial dibs request
	 * @param paymentInfo Payment application information
	 */
	private void chargeSavedCard(CreditCard card, final UserPaymentInfo paymentInfo) {
		// Saves the paymentInfo amount against the card's id.
		addDisposable(balanceStore
			.updateAutomaticRecharge(paymentInfo.getAmount(), card.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(this::clearLoading)
			.subscribe(
				(_it) -> onAutomaticRechargeSaved(paymentInfo, _it),
				messageHandler::reportError
			)
		);
	}

	/**
	 * Using a retrieved card from initial dibs request, subscribe to auto-refill card feature
	 * @param card Used for creating a recurring cardpayment subscription
	 */
	private void subscribeWithCard(CreditCard card) {
		addDisposable(balanceStore
			.updateAutomaticSubscription(
				new AutomaticSubscriptionRequest(card.id)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(this::finishLoading)
			.subscribe(
				(_id) -> onSubscriptionSucceeded(_id),
				(error) -> handleSubscriptionError(error)
			)
		);
	}

	/**
	 * Stop loading
	 */
	private void finishLoading() throws Exception {
		loadingState.setValue(false);
	}

	/**
	 * Subscription ended successfully
	 * @param _id unused response
	 * @throws Exception Any exception thrown by {@link DibsPaymentView#onSubscriptionSuccess()}
	 */
	private void onSubscriptionSucceeded(Optional _id) throws Exception {
		// Stored before the view is notified, and even when no view is attached. Option lists
		// built later therefore leave out the subscription offer.
		balanceStore.setAutomaticRechargeState(PaymentRepository.TriState.TRUE);
		analyticsTracker.trackEvent("Tilmeld_automatisk_abonnement");

		if(getData() != null) {
			getData().onSubscriptionSuccess();
		}
	}

	/**
	 * Prompt the user with issues like expired cards etc.
	 * @param error Upstream error
	 */
	private void handleSubscriptionError(Throwable error) throws Exception {
		// finishLoading clears loading on every outcome, so only the message differs here. Errors
		// that are not HTTP errors, and other status codes, are reported as generic errors.
		if (error instanceof HttpException) {
			HttpException e = (HttpException) error;
			// These status codes get the expired card message
			if (e.code() == 422 || e.code() == 424 || e.code() == 428) {
				messageHandler.showErrorRes(
					R.string.error_credit_card_expired_title,
					R.string.error_credit_card_expired_message
				);
				return;
			}
		}

		messageHandler.reportError(error);
	}

	/**
	 * Set up automatic recharge with the card or subscribe with it
	 * @param paymentInfo Payment application information
	 * @param card Card to use for auto-refill/subscription
	 * @throws Exception Any exception thrown
	 */
	private void chooseCharge(UserPaymentInfo paymentInfo, CreditCard card) throws Exception {
		// Automatic payments save the card for automatic recharge; all other payments create a
		// subscription.
		if (paymentInfo.isAutomaticPayment()) {
			chargeSavedCard(card, paymentInfo);
		} else {
			subscribeWithCard(card);
		}
	}

	/**
	 * Clear loading and give error notice to user
	 * @param error Upstream error
	 */
	private void handleDibsError(Throwable error) throws Exception {
		loadingState.postValue(Boolean.FALSE);
		messageHandler.reportError(error);
	}

	/**
	 * Card payment succeeded, now update local application. Will end with showing
	 * success to {@link DibsPaymentView#onPaymentSuccess()}
	 *
	 * @param payment Result from card payment
	 * @throws Exception Any exception thrown by {@link DibsPaymentView#onPaymentSuccess()}
	 */
	private void onPaymentSucceeded(CardPayment payment) throws Exception {
		loadingState.setValue(false);
		// Converts cents to kroner, e.g. 12550 cents becomes 125.5. The change is applied before
		// the view hears of the success.
		balanceStore.applyBalanceChange(payment.totalAmountInCentsPaidByCardholder / 100.0);

		if(getData() != null) {
			getData().onPaymentSuccess();
		}
	}

	/**
	 * Report the error and clear loading
	 * @param error Upstream error
	 */
	private void handleCardError(Throwable error) throws Exception {
		messageHandler.reportError(error);
		loadingState.postValue(Boolean.FALSE);
	}

	/**
	 * Clear loading
	 */
	private void clearLoading() throws Exception {
		loadingState.setValue(false);
	}
}
