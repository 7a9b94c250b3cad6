/*
 * Hosts the card payment window for a one-off top-up or for a subscription. onCreate reads the
 * form and payment info from the arguments. Each onResume builds a request from the form and loads
 * it into the activity's DibsPayment view until a payment has been accepted. paymentAccepted
 * passes the returned parameters to the presenter, which calls back onPaymentSuccess or
 * onSubscriptionSuccess to switch BalanceActivity screens. onStop cancels a payment that is still
 * open and detaches the fragment from the presenter.
 */
package com.rensarel.self_service.ui.balance.dibs;

import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AmountFormatter;
import com.rensarel.self_service.binding.PaymentBinding;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ViewAnimations;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.billing.PaymentForm;

import dk.dorvatec.android.library.DibsPayment;
import dk.dorvatec.android.library.a_2;
import dk.dorvatec.android.library.b_2;
import dk.dorvatec.android.library.e_2;
import dk.dorvatec.android.library.f_2;
import dk.dorvatec.android.library.g_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DibsPaymentFragment
	extends
	AuthenticatedFragment<DibsPaymentPresenter, PaymentBinding>
	implements
	b_2,
	DibsPaymentPresenter.DibsPaymentView {
	private PaymentForm paymentForm;
	private DibsPayment dibsPayment;
	/**
	 * Set only in paymentAccepted. It stops onResume from reloading the window and onStop from
	 * cancelling it.
	 */
	private boolean paymentCompleted;
	private UserPaymentInfo balanceParams;

	PaymentRepository balanceStore;
	PopupManager messageHandler;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_payment_dibs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TransitionUtils.applySlideReturn(this);

		super.onCreate(savedInstanceState);
		// The arguments come from newInstance, and the keys must match the ones used there.
		paymentForm = (PaymentForm) getArguments().getSerializable("key_payment_form");
		balanceParams = (UserPaymentInfo) getArguments().getSerializable("key_payment_info");

		// Registers this fragment as the presenter's view so that its callbacks reach it. onStop
		// clears this registration and onResume sets it again.
		getViewModel().setData(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		View view1 = view.findViewById(R.id.spinning_logo);
		ViewAnimations.startFlipAnimation(view1, view.getContext());
	}

	private void startDibsPayment() {
		PaymentForm.PaymentParameters params = paymentForm.parameters;

		try {
			// A paytype of "x,y" gives a two-entry list, and a value without commas gives one
			// entry.
			String[] variableValues = params.paytype.split(",");

			a_2 request;

			// A subscription request is built without an amount. A one-off payment parses the
			// amount string as a long, so "10000" becomes 10000L.
			if (balanceParams.isSubscriptionPayment()) {
				e_2 subRequest = new e_2(params.merchant, params.currency, params.orderid, Arrays.asList(variableValues));
				request = subRequest;
				subRequest.C(true);
			} else {
				f_2 payRequest = new f_2(params.merchant, params.currency, params.orderid, Long.parseLong(params.amount), Arrays.asList(variableValues));
				request = payRequest;
				payRequest.D(false);
				payRequest.E(true);
			}

			request.q(params.mac);
			// Guava's ImmutableMap.of throws NullPointerException for a null value, so type,
			// design and accountId must all be set.
			request.t(com.google.common.collect.ImmutableMap.of(
				"type", params.type,
				"design", params.design,
				"accountId", params.accountId
			));
			request.w(params.isTest());
			request.v(params.lang);
			// new URL throws MalformedURLException for an unparsable cancel or callback URL. The
			// method then returns before the listener is set or the window is loaded.
			request.s(new URL(params.cancelurl));
			request.r(new URL(params.callbackurl));
			request.x(g_2.CUSTOM);
            request.u("{\"appBgColor\":\"#EEEBE2\",\"paybuttonBgColor\":\"#A8BB00\",\"paybuttonFontColor\":\"#FFFFFF\"}");
			request.y(120);

			// The view is looked up in the activity's layout, not in this fragment's, so the host
			// activity must contain R.id.dibsPayment.
			dibsPayment = getActivity().findViewById(R.id.dibsPayment);
			// The listener is set before loading, so that callbacks from this load reach the
			// fragment.
			dibsPayment.setPaymentResultListener(this);
			dibsPayment.loadPaymentWindow(request);
		} catch (MalformedURLException mue) {
			return;
		}
	}

	@Override
	public Class<DibsPaymentPresenter> getViewModelClass() {
		return DibsPaymentPresenter.class;
	}

	/**
	 * The form and payment info are kept in the arguments, so a recreated fragment has them too.
	 */
	public static DibsPaymentFragment newInstance(PaymentForm paymentForm, UserPaymentInfo paymentInfo) {
		Bundle args = new Bundle();

		DibsPaymentFragment fragment = new DibsPaymentFragment();

		args.putSerializable("key_payment_form", paymentForm);
		args.putSerializable("key_payment_info", paymentInfo);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void errorDidOccur(Map<String, String> params) {
	}

	/**
	 * The host must be a BalanceActivity, or the cast throws ClassCastException.
	 */
	@Override
	public void onPaymentSuccess() {
		((BalanceActivity) getActivity()).showNewCard();
	}

	@Override
	public void paymentCancelled(Map<String, String> params) {
	}

	@Override
	public void paymentAccepted(final Map<String, String> params) {
		// Marks the payment done first, so onStop no longer cancels it. params must be a HashMap,
		// because both branches cast to one.
		paymentCompleted = true;
		if (balanceParams.isSubscriptionPayment()) {
			HashMap<String, String> hashParams = (HashMap<String, String>) params;
			getViewModel().startDibsPayment(hashParams, balanceParams);
		} else {
			// Only one-off payments are tracked here. The subscription path is tracked inside the
			// presenter after the card is saved.
			getTracker().trackEvent("Tank_op", com.google.common.collect.ImmutableMap.of("amount", AmountFormatter.format(balanceParams.getTrackingName())));
			// The cast needs params to be a HashMap, or it throws ClassCastException.
			getViewModel().startCardPayment((HashMap<String, String>) params);
		}
	}

	@Override
	public void onSubscriptionSuccess() {
		((BalanceActivity) getActivity()).showSubscribedInfo();
	}

	@Override
	public void failedLoadingPaymentWindow() {
		// Shows the error, hides the spinner and leaves the screen.
		messageHandler.showErrorRes(R.string.balance_dibs_error_title, R.string.balance_dibs_error_message);
		getViewModel().setLoading(false);
		getActivity().onBackPressed();
	}

	@Override
	public void didLoadPaymentWindow() {
		// Ends the loading state that onResume switched on.
		getViewModel().setLoading(false);
	}

	@Override
	public void didLoadCancelURL() {
	}

	@Override
	public void onResume() {
		super.onResume();
		getViewModel().setData(this);
		// Because onStop cancels an open payment, coming back to the fragment starts a new payment
		// window each time.
		if (!paymentCompleted) {
			startDibsPayment();
		}
		getViewModel().setLoading(true);
		trackScreen("dibs_optankning");
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cancel a payment that has not been completed yet
		if (dibsPayment != null && !paymentCompleted) {
			dibsPayment.cancelPayment();
		}

		getViewModel().setLoading(false);
		// Presenter callbacks that arrive after the stop find no view and skip UI updates.
		getViewModel().setData(null);
	}
}
