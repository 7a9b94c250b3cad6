/*
 * Handles a one-off balance top-up. The amount comes from one of four preset buttons or from typed
 * text, and fromButton and amountLabelRes record which for the payment label. A refill click
 * rejects demo logins and checks the range. It then opens the card selector when saved cards
 * exist, or requests a payment form and shows its details, with loading true while that request
 * runs.
 */
package com.rensarel.self_service.recharge.viewmodel;

import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.ViewBalanceRechargeBinding;
import com.rensarel.self_service.util.ViewAnimations;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.Destination;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsView;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ui.balance.PaymentSource;
import com.rensarel.self_service.ui.balance.PaymentType;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.billing.PaymentForm;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class ManualRefillViewModel extends AlphaViewModel {

	private final PopupManager navigator;
	private final PaymentRepository session;
	private final UserSession userState;
	private DynamicLinkTracker dataSource;
	private MutableLiveData<Boolean> loading = new MutableLiveData<>();

	private EditText amountInput;
	/**
	 * Last clicked preset button; it stays set after a reset, so later resets restyle it again and
	 * zero the amount.
	 */
	private Button selectedButton;
	/**
	 * Top-up amount in currency units; startRecharge sends it in hundredths, and 0 means nothing
	 * is chosen.
	 */
	private double amount;
	/**
	 * String resource for the payment label: a preset button's key, or the "other" key once the
	 * field gains focus.
	 */
	private int amountLabelRes;
	/**
	 * True after a preset button click and false once the field gains focus; buildPaymentInfo
	 * picks BUTTON or MANUAL from it.
	 */
	private boolean fromButton;
	private String amountText1, amountText2, amountText3, amountText4;

	private ViewBalanceRechargeBinding binding;
	private WeakReference<CreditCardsView> navigatorRef;
	private final StringProvider resources;

	public ManualRefillViewModel(PaymentRepository session, UserSession userState, PopupManager navigator,
								 WeakReference<CreditCardsView> navigatorRef, StringProvider resources) {
		this.session = session;
		this.userState = userState;
		this.navigator = navigator;
		this.navigatorRef = navigatorRef;
		this.resources = resources;
	}

	private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE ||
				actionId == EditorInfo.IME_NULL) {
			hideKeyboard();
		}

		// Returning false leaves the event unconsumed, so the editor's default handling still runs
		// after the keyboard is hidden.
		return false;
	}

	private void onFocusChanged(View view, boolean focused) {
		// Focusing the field switches the source to manual entry even if a preset button was
		// chosen before.
		if (focused) {
			fromButton = false;
			amountLabelRes = R.string.balance_button_tracking_key_other_lbl;
		}
	}

	private void onManualRefillClick(View view) {
		UserSession.LoginType userType = userState.getLoginType();
		if (userType.equals(UserSession.LoginType.DEMO)) {
			navigator.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
		} else {
			if (isAmountValid()) {
				startRecharge();
			}
		}
	}

	private void hideLoading() {
		loading.setValue(false);
	}

	private void onRechargeSuccess(PaymentForm form) throws Exception {
		if (navigatorRef.get() != null) {
			navigatorRef.get().showPaymentDetails(form, new UserPaymentInfo(amount, buildPaymentInfo(), PaymentType.MANUAL_RECHARGE));

			// new Handler() uses the current looper, which is the main thread because of
			// observeOn, so loading is cleared there after 1000 ms.
			final Handler handler = new Handler();
			handler.postDelayed(this::hideLoading, 1000);
		}
	}

	private void onRechargeError(Throwable error) throws Exception {
		navigator.reportError(error);
		loading.postValue(false);
	}

	/**
	 * With saved cards, the user picks one. Otherwise a payment form is requested for the amount
	 * in hundredths, e.g. 12.5 becomes 1250, rounded to the nearest hundredth.
	 */
	private void startRecharge() {
		// With saved cards, only the selector is bound, with a PaymentType.NULL info, and no
		// request is sent from here.
		if (navigatorRef != null && navigatorRef.get().getCreditCards().size() > 0) {
			navigatorRef.get().bindCardSelector(
					PaymentChoosePresenter.PaymentType.ManualRecharge, new UserPaymentInfo(amount, buildPaymentInfo(), PaymentType.NULL));
		} else {
			loading.setValue(true);
			addDisposable(session.getPaymentResponse((int) Math.round(amount * 100)).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onRechargeSuccess, this::onRechargeError));
		}
		// Runs in both branches. onRechargeSuccess reads amount and the label fields again when
		// the form arrives, so later changes to them show up there.
		clearAmountInput();
	}

	/**
	 * Restores the unselected outline and blue text and zeroes amount; it does nothing if no
	 * button was ever picked.
	 */
	private void resetSelectedButton() {
		if (selectedButton != null) {
			selectedButton.setBackground(selectedButton.getContext().getApplicationContext().getResources().getDrawable(R.drawable.background_button_outlined_dark));
			selectedButton.setTextColor(selectedButton.getContext().getApplicationContext().getResources().getColor(R.color.blue));
			amount = 0;
		}
	}

	/**
	 * The reset runs before parsing. Unparsable text sets amount to 0.
	 * NumberFormatException is an IllegalArgumentException.
	 */
	private void setAmountFromText(String text) {
		try {
			resetSelectedButton();
			amount = Double.parseDouble(text);
		} catch (IllegalArgumentException e) {
			amount = 0;
		}
	}

	private boolean isAmountValid() {
		// Valid range is 0.01 to 20,000 inclusive: 0 or 0.005 shows the no-amount error, 20,000
		// passes, and 20,000.5 shows the max error.
		if (amount < 0.01) {
			navigator.showErrorRes(R.string.balance_no_amount_chosen_title, R.string.balance_no_amount_chosen_message);
			return false;
		} else if (amount > 20_000) {
			navigator.showErrorRes(R.string.balance_amount_exceeds_max_title, R.string.balance_amount_exceeds_max_message);
			return false;
		}
		return true;
	}

	/**
	 * Same steps as hideKeyboard, plus emptying the text. onAmountTextChanged resets amount for
	 * empty text only while the field has focus, which is cleared first, so this does not reset amount.
	 */
	private void clearAmountInput() {
		if (amountInput != null) {
			amountInput.clearFocus();
			amountInput.setCursorVisible(false);
			amountInput.setActivated(false);
			amountInput.setPressed(false);
			amountInput.getText().clear();
			AppUtils.hideKeyboard(amountInput);
		}
	}

	private void hideKeyboard() {
		if (amountInput != null) {
			amountInput.clearFocus();
			amountInput.setCursorVisible(false);
			amountInput.setActivated(false);
			amountInput.setPressed(false);
			AppUtils.hideKeyboard(amountInput);
		}
	}

	private void setupAmountInput(EditText inputField) {
		// Only digits and the comma can be typed; the comma serves as the decimal separator.
		inputField.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
		inputField.setFilters(new InputFilter[]{
				new InputFilter() {
					// Up to nine integer digits, then an optional comma with at most one decimal
					// digit: "123,4" and ",5" match, "123,45" and "1,2,3" do not.
					final Pattern pattern = Pattern.compile("[0-9]{0,9}(,[0-9]?)?");

					// Blocks input whose resulting text would not match the amount pattern
					@Override
					public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
						// Builds the text as it would read after the edit: the kept prefix, the
						// inserted source slice, then the kept suffix.
						String result = spanned.subSequence(0, dstart).toString()
								+ charSequence.subSequence(start, end) + spanned.subSequence(dend, spanned.length());
						if (!pattern.matcher(result).matches()) {
							// Returning an empty string drops the inserted text, and null accepts
							// the edit as typed.
							return "";
						}
						return null;
					}
				}
		});
	}

	private PaymentSource buildPaymentInfo() {
		// amountLabelRes is resolved at call time, so the label reflects the latest button click
		// or focus change.
		String amountName = resources.getString(amountLabelRes);
		PaymentSource source;
		if (fromButton) {
			source = PaymentSource.BUTTON;
		} else {
			source = PaymentSource.MANUAL;
		}
		source.setLabel(amountName);
		return source;
	}

	private void loadAmountLabels() {
		// Each label is the amount string, a space and the currency postfix, the same shape
		// onAmountButtonClick strips from a button's text.
		amountText1 = resources.getString(R.string.balance_button_lbl_amount_1)
				+ " " + resources.getString(R.string.balance_postfix_currency);
		amountText2 = resources.getString(R.string.balance_button_lbl_amount_2)
				+ " " + resources.getString(R.string.balance_postfix_currency);
		amountText3 = resources.getString(R.string.balance_button_lbl_amount_3)
				+ " " + resources.getString(R.string.balance_postfix_currency);
		amountText4 = resources.getString(R.string.balance_button_lbl_amount_4)
				+ " " + resources.getString(R.string.balance_postfix_currency);
	}

	private void setupFocusListeners() {
		amountInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
		amountInput.setOnEditorActionListener((view, phoneEvent, keyEvent) -> onEditorAction(view, phoneEvent, keyEvent));
	}

	private void setupViews(View view) {
		setupFocusListeners();
		EditText editText = view.findViewById(R.id.custom_amount_edittext);

		setupAmountInput(editText);
		// Tapping the field brings back the cursor and active state that hideKeyboard and
		// clearAmountInput turn off.
		editText.setOnClickListener(view1 -> {
			EditText inputField = (EditText) view1;
			inputField.setCursorVisible(true);
			inputField.setActivated(true);
			inputField.setPressed(true);
		});

		view.findViewById(R.id.manuel_refill).setOnClickListener(this::onManualRefillClick);
	}

	public void onAmountButtonClick(View v) {
		// Restyles the previous button and zeroes amount before the new choice is applied.
		resetSelectedButton();
		v.setBackground(v.getContext().getApplicationContext().getResources().getDrawable(R.drawable.background_button_outlined_dark_clicked));
		Button button = ((Button) v);
		button.setTextColor(v.getContext().getApplicationContext().getResources().getColor(R.color.white));
		fromButton = true;
		// These fixed amounts are fallbacks; the parse below overwrites them from the button text
		// when it succeeds.
		switch (v.getId()) {
			case R.id.button_25:
				amount = 25;
				amountLabelRes = R.string.balance_button_tracking_key_1_lbl;
				break;
			case R.id.button_50:
				amount = 50;
				amountLabelRes = R.string.balance_button_tracking_key_2_lbl;
				break;
			case R.id.button_100:
				amount = 100;
				amountLabelRes = R.string.balance_button_tracking_key_3_lbl;
				break;
			case R.id.button_200:
				amount = 200;
				amountLabelRes = R.string.balance_button_tracking_key_4_lbl;
				break;
		}
		selectedButton = button;

		try {
			String amountText = button.getText().toString();
			int amountCurrencyLength = resources.getString(R.string.balance_postfix_currency).length();
			// Cuts the postfix and one space from the end: for text "50 X" with a one-character
			// postfix, substring(0, 4 - 1 - 1) gives "50". Text that does not parse leaves the
			// switch value.
			amount = Integer.parseInt(amountText.substring(0, amountText.length() - amountCurrencyLength - 1));
		} catch (IllegalArgumentException e) {
		}

		clearAmountInput();
	}

	public void onAmountTextChanged(CharSequence s, int start, int before, int count) {
		if (!s.toString().equals("")) {
			// The typed comma becomes a dot for parseDouble: "12,5" gives 12.5, ",5" gives 0.5,
			// and "," alone gives ".", which fails to parse and sets 0.
			final String amountText = s.toString().replace(',', '.');
			setAmountFromText(amountText);

			//Reset button background
			if (selectedButton != null) {
				selectedButton.setBackground(selectedButton.getContext().getApplicationContext().getResources().getDrawable(R.drawable.background_button_outlined_dark));
			}
		} else if (amountInput != null && amountInput.hasFocus()) {
			amount = 0;
		}
	}

	public Boolean isRechargeSupported() {
		// Needs bind to have run, since dataSource is only set there; true only on API 23 or later
		// when the stored redirect is the balance-refill destination.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				dataSource.getRedirect().equals(Destination.BALANCE_REFILL);
	}

	public void toggleDetails() {
		ViewGroup root = binding.rootLayout;
		// GONE expands with an up arrow; any other state, including INVISIBLE, collapses with a
		// down arrow.
		if (root.getVisibility() == View.GONE) {
			binding.rechargeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
			ViewAnimations.expandToContent(root);
		} else {
			binding.rechargeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
			ViewAnimations.collapseByDensity(root, 1);
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Releases view references; needs bind to have run, because binding is dereferenced.
		amountInput = null;
		navigatorRef = null;
		selectedButton = null;
		binding.unbind();
		binding = null;
	}

	public void bind(ViewBalanceRechargeBinding binding, View view, DynamicLinkTracker dataSource) {
		this.binding = binding;
		amountInput = binding.amountInput;
		amountInput.setHint(amountInput.getHint().toString().toUpperCase());

		// amountInput is assigned above because setupViews registers its listeners on it;
		// dataSource, set last, is read only by isRechargeSupported.
		setupViews(view);
		loadAmountLabels();

		this.dataSource = dataSource;
	}

	public void hideDetails() {
		ViewGroup root = binding.rootLayout;
		// Collapses only when fully visible; otherwise leaves the layout and the arrow unchanged.
		if (root.getVisibility() == View.VISIBLE) {
			binding.rechargeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
			ViewAnimations.collapseByDensity(root, 2);
		}
	}

	public String getAmountText1() {
		return amountText1;
	}

	public String getAmountText2() {
		return amountText2;
	}

	public String getAmountText3() {
		return amountText3;
	}

	public String getAmountText4() {
		return amountText4;
	}

	public MutableLiveData<Boolean> getLoading() {
		return loading;
	}

	public int getTitleRes() {
		return R.string.balance_refill_title;
	}

	public int getArrowIcon() {
		return R.drawable.ic_arrow_down;
	}
}
