/*
 * Manages the automatic subscription offer. bind stores the RefillViewModel and the
 * CreditCardsView reference, then observes the payment repository for an optional subscription
 * response. Whatever arrives, the subscription list is loaded next, and it sets the button text
 * and the refill model's body text. A click shows the card selector when saved cards exist, or
 * requests a form for adding a card and shows it with the new-card payment type. Each stream
 * subscribes on the io scheduler, delivers on the main thread, sends errors to
 * PopupManager.reportError and is registered with addDisposable.
 */
package com.rensarel.self_service.recharge.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsView;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ui.balance.PaymentSource;
import com.rensarel.self_service.ui.balance.PaymentType;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionResponse;
import com.rensarel.self_service.ws.billing.PaymentForm;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.google.common.base.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class SubscriptionViewModel extends AlphaViewModel {
	private final PaymentRepository session;
	private final PopupManager navigator;
	private final UserSession userState;
	private final SubscriptionRepository subscriptionRepository;
	private final CbbServiceApi serviceApi;

	/**
	 * Set only in bind; onSubscribeClick and onAddCardError dereference it, so bind must come
	 * first.
	 */
	private WeakReference<CreditCardsView> navigatorRef;
	private RefillViewModel refillViewModel;
	private final StringProvider resources;
	private MutableLiveData<String> buttonText = new MutableLiveData<>();

	private MutableLiveData<Boolean> loading = new MutableLiveData<>();

	public SubscriptionViewModel(PaymentRepository session,
								 UserSession userState,
								 PopupManager navigator,
								 SubscriptionRepository subscriptionRepository,
								 StringProvider resources,
								 CbbServiceApi serviceApi
	) {
		this.session = session;
		this.navigator = navigator;
		this.subscriptionRepository = subscriptionRepository;
		this.userState = userState;
		this.resources = resources;
		this.serviceApi = serviceApi;
		// The button label starts empty and loading starts false until the subscription data
		// arrives.
		buttonText.setValue("");
		loading.setValue(false);
	}

	private void loadSubscriptionPrice() {
		addDisposable(subscriptionRepository.observeSubscriptions().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onPriceLoaded, navigator::reportError));
	}

	private void checkSubscriptionStatus() {
		addDisposable(session.observeCreditCards()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onSubscriptionChecked, navigator::reportError));
	}

	private void onPriceLoaded(List<SubscriberListResponse.Subscriber.Subscription> subscriptions) throws Exception {
		// Reads only the first subscription's first price entry, so both lists must be non-empty.
		double amount = subscriptions.get(0).offer.priceInfo.get(0).priceDKK();

		// Two decimals in the default locale, e.g. 49.5 gives " 49.50 kr./md." or " 49,50 kr./md."
		// depending on its decimal separator.
		String priceLabel = String.format(Locale.getDefault(), " %.2f kr./md.", amount);
		if (refillViewModel.isEnabled()) {
			buttonText.setValue(resources.getString(R.string.balance_button_lbl_subscribe));
			refillViewModel.setBodyText(resources.getString(R.string.balance_automatic_subscription_body));
		} else {
			buttonText.setValue(resources.getString(R.string.balance_button_lbl_subscribe));
			refillViewModel.setBodyText(resources.getString(R.string.balance_automatic_subscription_body));
		}
	}

	private void onSubscriptionChecked(Optional<AutomaticSubscriptionResponse> subscription) throws Exception {
		// An active subscription marks the refill model enabled; every outcome, including an empty
		// Optional, goes on to load the subscription price.
		if (subscription.isPresent()) {
			if (subscription.get().active) {
				refillViewModel.setEnabled(true);
				loadSubscriptionPrice();
			} else {
				loadSubscriptionPrice();
			}
		} else {
			loadSubscriptionPrice();
		}
	}

	private void hideLoading() throws Exception {
		loading.setValue(false);
	}

	public MutableLiveData<Boolean> getLoading() {
		return loading;
	}

	/**
	 * Success handler for prepareAddingCreditCard: if the view still exists, shows the returned
	 * form with amount 0, no payment source and the new-card subscription type.
	 */
	private void onAddCardError(PaymentForm refillPaymentInfo) throws Exception {
		if (navigatorRef.get() != null) {
			navigatorRef.get().showPaymentDetails(refillPaymentInfo, new UserPaymentInfo(0, PaymentSource.NONE, PaymentType.SUBSCRIPTION_NEW_CARD));
		}
	}

	private void addCreditCard() {
		loading.setValue(true);

		// doFinally clears loading after success, error or disposal.
		addDisposable(serviceApi.prepareAddingCreditCard()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(this::hideLoading)
				.subscribe(this::onAddCardError, navigator::reportError));
	}

	public void onSubscribeClick(View view) {
		boolean isDemoMode = userState.getLoginType().equals(UserSession.LoginType.DEMO);

		if (isDemoMode) {
			navigator.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
		} else {
			refillViewModel.isEnabled();
			// With saved cards the user picks one, and with none a card is added; if the view
			// reference is empty, nothing happens.
			if (navigatorRef.get() != null && navigatorRef.get().getCreditCards().size() > 0) {
				navigatorRef.get().bindCardSelector(PaymentChoosePresenter.PaymentType.AutomaticSubscription, new UserPaymentInfo(0, PaymentSource.NONE, PaymentType.NULL));
			} else if (navigatorRef.get() != null) {
				addCreditCard();
			}
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Drops the view and refill model references after the base cleanup.
		navigatorRef = null;
		refillViewModel = null;
	}

	public void bind(RefillViewModel refillViewModel, WeakReference<CreditCardsView> navigatorRef) {
		this.refillViewModel = refillViewModel;
		this.navigatorRef = navigatorRef;
		// Loading starts here, so refillViewModel must already be set, because the handlers write
		// to it.
		checkSubscriptionStatus();
	}

	public MutableLiveData<String> getBodyText() {
		// Needs bind to have run, since it delegates to the bound RefillViewModel.
		return refillViewModel.getBodyText();
	}

	public MutableLiveData<String> getButtonText() {
		return buttonText;
	}

	public int getTitleRes() {
		return R.string.balance_automatic_subscription_title;
	}
}
