/*
 * Holds the state for picking an automatic-recharge amount, from one of four preset buttons or
 * from a typed comma-decimal field, and decides where a submit leads. The fragment's bindView call
 * finds the amount field, attaches its listeners and input filter, and fills the button labels.
 * Preset clicks and text edits share selectedAmount, fromButton and trackingKeyResId, and the last
 * writer wins. onSubmitClick checks the 25 to 20000 range and blocks demo logins. It then asks the
 * host to open the card chooser when cards exist, or else fetches a PaymentForm from the API and
 * gives it to the host. Host callbacks check getData() because the fragment clears the host while
 * stopped.
 */
package com.rensarel.self_service.ui.balance.autorecharge;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.binding.ButtonsLayoutBinding;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.balance.PaymentSource;
import com.rensarel.self_service.ui.balance.PaymentType;
import com.rensarel.self_service.ui.balance.UserPaymentInfo;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutomaticRechargePresenter extends DisposableViewModel<AutomaticRechargePresenter.AutomaticRechargeHost> {
    private MutableLiveData<Float> amountLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    private MutableLiveData<String> button1Label = new MutableLiveData<>();
    private MutableLiveData<String> button2Label = new MutableLiveData<>();
    private MutableLiveData<String> button3Label = new MutableLiveData<>();
    private MutableLiveData<String> button4Label = new MutableLiveData<>();
    private PopupManager errorHandler;
    private CbbServiceApi api;
    private StringProvider resources;
    /**
     * Amount that will be submitted; 0 means nothing usable was chosen, and validateAmount rejects
     * it as too low.
     */
    private double selectedAmount;
    private EditText amountEditText;
    /**
     * fromButton and trackingKeyResId are written together by a preset click or by focus on the
     * field, and are read only by buildTrackingType.
     */
    private boolean fromButton;
    private int trackingKeyResId;
    /**
     * Last preset button pressed; it stays referenced after typing so resetButtonStyles can
     * restore its look.
     */
    private Button selectedButton;
    private UserSession settings;
    /**
     * Kept only so onCleared can unbind it.
     */
    private ButtonsLayoutBinding session;

    /**
     * selectedAmount starts at 0, so submitting before picking anything shows the too-low error.
     */
    AutomaticRechargePresenter(PopupManager errorHandler, CbbServiceApi api,
                               StringProvider resources, UserSession settings){
        this.errorHandler = errorHandler;
        this.api = api;
        this.resources = resources;
        this.settings = settings;

        amountLiveData.setValue(1f);
        inProgress.setValue(false);
    }

    /**
     * Returning false leaves the event unconsumed, so the editor's default action handling still
     * runs after the focus is released.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            // Remove the focus from the edit text if the done action is called, or
            // if the keyboard is set to not only allow the input, but also invoke
            // its done action directly.
            releaseEditFocus();
        }

        return false;
    }

    /**
     * Declared to throw Exception so it fits RxJava's Consumer as the success callback; the
     * PaymentForm goes to the host with the new-card payment type.
     */
    private void submitCard(PaymentForm form) throws Exception {
        if (getData() != null)
            getData().submitNewCard(form, new UserPaymentInfo(selectedAmount, buildTrackingType(), PaymentType.AUTOMATIC_RECHARGE_NEW_CARD));
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, where
     * the host's view calls are made; registering it with addDisposable ties it to this
     * presenter's disposables.
     */
    private void requestAddCreditCard() {
        addDisposable(api.prepareAddingCreditCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitCard,
                        errorHandler::reportError));
    }

    /**
     * Zeroing the amount here forces each caller to set a new amount afterwards; selectedButton is
     * kept, so a later call restyles the same button again.
     */
    private void resetButtonStyles() {
        if (selectedButton != null) {
            selectedButton.setBackground(selectedButton.getContext().getResources().getDrawable(R.drawable.background_button_outlined_dark));
            selectedButton.setTextColor(selectedButton.getContext().getResources().getColor(R.color.blue));
            selectedAmount = 0;
        }
    }

    /**
     * Because the comma is already replaced, "30,5" parses to 30.5, "12," becomes "12." and parses
     * to 12.0, and a lone "," becomes "." and falls into the catch. NumberFormatException is an
     * IllegalArgumentException.
     */
    private void parseAmount(String inputAmount) {
        try {
            resetButtonStyles();

            // Truncates to two decimals, e.g. "30.129" gives 30.12. If parsing fails, the amount
            // becomes 0.
            selectedAmount = BigDecimal.valueOf(Double.parseDouble(inputAmount)).setScale(2, RoundingMode.FLOOR).doubleValue();
        } catch (IllegalArgumentException exception) {
            // catch parsing exception to prevent a crash caused by an invalid conversion form text to float ex) -- or any special marks
            selectedAmount = 0;
        }
    }

    /**
     * Only one error can show: 0 or 24.99 gives the too-low message, 20000.01 gives the too-high
     * one, and 25 and 20000 both pass.
     */
    private boolean validateAmount() {
        if (selectedAmount < 25)
            errorHandler.showErrorRes(R.string.balance_amount_too_low_title, R.string.balance_amount_too_low_message);

        if (selectedAmount > 20000)
            errorHandler.showErrorRes(R.string.balance_amount_exceeds_max_title, R.string.balance_amount_exceeds_max_message);

        return selectedAmount >= 25 && selectedAmount <= 20000;
    }

    /**
     * Same as releaseEditFocus, but it also empties the text; used after a preset click so that a
     * typed amount no longer competes with the button.
     */
    private void clearAmountInput() {
        if (amountEditText != null) {
            amountEditText.clearFocus();
            amountEditText.setCursorVisible(false);
            amountEditText.setActivated(false);
            amountEditText.setPressed(false);
            // Clearing fires afterTextChanged with "" after the focus is cleared, so a preset amount
            // is kept.
            amountEditText.getText().clear();
            AppUtils.hideKeyboard(amountEditText);
        }
    }

    private void releaseEditFocus() {
        if (amountEditText != null) {
            amountEditText.clearFocus();
            amountEditText.setCursorVisible(false);
            amountEditText.setActivated(false);
            amountEditText.setPressed(false);
            AppUtils.hideKeyboard(amountEditText);
        }
    }

    /**
     * The key listener limits which keys are typed, and the filter checks the whole resulting text
     * so that pasted or inserted text is checked too.
     */
    private void setupDigitsFilter(EditText editView) {
        // Setup the keyboard so that only the following characters can be used.
        editView.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
        editView.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Up to nine digits, then an optional comma with at most one digit: "123,4"
                    // and "" are allowed, while "123,45", "1,2,3" and ten digits are refused.
                    final Pattern compiledPattern = Pattern.compile("[0-9]{0,9}(,[0-9]?)?");

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Builds the text as it would be after the edit: the kept prefix, the new
                        // characters, then the kept suffix.
                        String result = dest.subSequence(0, dstart).toString()
                                + source.subSequence(start, end)
                                + dest.subSequence(dend, dest.length());
                        Matcher matcher = compiledPattern.matcher(result);
                        if (!matcher.matches()) {
                            // Returning "" drops the inserted characters and keeps the old text,
                            // while null accepts the edit unchanged.
                            return "";
                        }

                        return null;
                    }
                }
        });
    }

    /**
     * The label is set on the static BUTTON or MANUAL object itself, so that object keeps the
     * label from the most recent call.
     */
    private PaymentSource buildTrackingType() {
        String source = resources.getString(trackingKeyResId);

        PaymentSource paymentSource = fromButton ? PaymentSource.BUTTON : PaymentSource.MANUAL;
        paymentSource.setLabel(source);

        return paymentSource;
    }

    /**
     * onPresetAmountClick parses the amount back out of these labels, so the "<amount> <postfix>"
     * format with one space must stay as it is.
     */
    private void setButtonLabels() {
        // Construct the label for each preset button, followed by the currency postfix.

        String currencyPostfix = resources.getString(R.string.balance_postfix_currency);

        button1Label.setValue(resources.getString(R.string.balance_button_lbl_amount_1) + " " + currencyPostfix);
        button2Label.setValue(resources.getString(R.string.balance_button_lbl_amount_2) + " " + currencyPostfix);
        button3Label.setValue(resources.getString(R.string.balance_button_lbl_amount_3) + " " + currencyPostfix);
        button4Label.setValue(resources.getString(R.string.balance_button_lbl_amount_4) + " " + currencyPostfix);
    }

    /**
     * Focus and click mark the field as the amount source, the editor action drops focus, and the
     * watcher turns the text into selectedAmount.
     */
    private void bindEditTextListeners() {
        // OnFocusChangeListener for input field when typing the amount
        amountEditText.setOnFocusChangeListener(this::onEditFocusChanged);
        amountEditText.setOnClickListener(this::onEditClicked);
        amountEditText.setOnEditorActionListener(this::handleEditorAction);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text resets the amount only while the field has focus. The comma becomes a
                // dot because Double.parseDouble only accepts a dot.
                if (!editable.toString().equals("")) {
                    // parseAmount first restyles and zeroes via resetButtonStyles, so a typed
                    // value always replaces a preset one.
                    parseAmount(editable.toString().replace(',', '.'));

                    if (selectedButton != null)
                        selectedButton.setBackground(selectedButton.getContext().getResources().getDrawable(R.drawable.background_button_outlined_dark));
                } else if (amountEditText != null && amountEditText.hasFocus()) {
                    selectedAmount = 0;
                }
            }
        });
    }

    /**
     * The hint is shown in upper case.
     */
    private void bindAmountInput(View view) {
        amountEditText = view.findViewById(R.id.custom_amount_edittext_subscription);
        amountEditText.setHint(amountEditText.getHint().toString().toUpperCase());

        bindEditTextListeners();
        setupDigitsFilter(amountEditText);
    }

    /**
     * Gaining focus switches tracking to manual entry with the "other" key, even if a button was
     * pressed before.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view.getId() == amountEditText.getId()) {
                fromButton = false;
                trackingKeyResId = R.string.balance_button_tracking_key_other_lbl;
            }
        }
    }

    /**
     * Reverses the look set by releaseEditFocus when the user taps back into the field.
     */
    private void onEditClicked(View view) {
        amountEditText.setCursorVisible(true);
        amountEditText.setActivated(true);
        amountEditText.setPressed(true);
    }

    /**
     * Validation runs before the demo check, so an out-of-range amount shows its error even for a
     * demo login, followed by the unavailable message.
     */
    public void onSubmitClick(View view) {
        boolean validAmount = validateAmount();
        // Check if logged in via demolabel
        if (settings.getLoginType().equals(UserSession.LoginType.DEMO))
            errorHandler.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);

        else if (validAmount && getData() != null && !getData().getCreditCards().isEmpty())
            getData().openAutomaticRecharge(new UserPaymentInfo(selectedAmount, buildTrackingType(), PaymentType.NULL));

        else if (validAmount && getData() != null)
            // No card details found.
            requestAddCreditCard();
    }

    /**
     * The previously selected button is restyled before selectedButton is moved to this one.
     */
    public void onPresetAmountClick(View view) {
        resetButtonStyles();
        view.setBackground(view.getContext().getResources().getDrawable(R.drawable.background_button_outlined_dark_clicked));
        Button btn = (Button) view;
        btn.setTextColor(view.getContext().getResources().getColor(R.color.white));

        fromButton = true;
        // An id outside these four leaves selectedAmount at 0 and keeps the old tracking key,
        // unless the label parse below gives a number.
        switch (view.getId()) {
            case R.id.button_25_subscription:
                selectedAmount = 25;
                trackingKeyResId = R.string.balance_button_tracking_key_1_lbl;
                break;

            case R.id.button_50_subscription:
                trackingKeyResId = R.string.balance_button_tracking_key_2_lbl;
                selectedAmount = 50;
                break;

            case R.id.button_100_subscription:
                trackingKeyResId = R.string.balance_button_tracking_key_3_lbl;
                selectedAmount = 100;
                break;

            case R.id.button_200_subscription:
                trackingKeyResId = R.string.balance_button_tracking_key_4_lbl;
                selectedAmount = 200;
                break;
        }

        selectedButton = btn;

        // The label's number overrides the switch value: with amount text "50" and a
        // three-character postfix, "50 " plus the postfix has length 6, and substring(0, 6 - 3 -
        // 1) gives "50". If parsing fails, the switch value stays.
        try {
            String selectedAmountWithCurrency = btn.getText().toString();
            int currencyUnitLength = resources.getString(R.string.balance_postfix_currency).length();

            String amountWithoutCurrency = selectedAmountWithCurrency.substring(0, (selectedAmountWithCurrency.length() - currencyUnitLength - 1));
            selectedAmount = Integer.parseInt(amountWithoutCurrency);

        } catch (IllegalArgumentException exception) {
            // catch parsing exception to prevent a crash caused by an invalid conversion form text to float ex) -- or any special marks
        }

        // The focus is cleared before the text, so the watcher sees "" without focus and keeps
        // this button's amount.
        clearAmountInput();
    }

    // Called when the view binds to the presenter.
    void bindView(ButtonsLayoutBinding binding, View view) {
        // This runs on every fragment resume, so the field reference and listeners are set up
        // again each time.
        session = binding;

        bindAmountInput(view);
        setButtonLabels();
    }

    /**
     * The ViewModel can outlive its views, so the view references are dropped here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        // Clear the reference to the text editor
        amountEditText = null;
        selectedButton = null;

        // Clear the session binding
        session.unbind();
        session = null;
    }

    /**
     * Each label is "<amount> <postfix>" as built by setButtonLabels.
     */
    public MutableLiveData<String> getButton1Label() {
        return button1Label;
    }

    public MutableLiveData<String> getButton2Label() {
        return button2Label;
    }

    public MutableLiveData<String> getButton3Label() {
        return button3Label;
    }

    public MutableLiveData<String> getButton4Label() {
        return button4Label;
    }

    public MutableLiveData<Boolean> getInProgress() {
        return inProgress;
    }


    // Host listener interface for interaction with the hosts
    public interface AutomaticRechargeHost {
        /**
         * Called only when the host reports at least one saved card and the amount is valid.
         */
        void openAutomaticRecharge(UserPaymentInfo paymentInfo);

        /**
         * An empty list sends a valid submit to the add-card request instead.
         */
        List<CreditCard> getCreditCards();

        /**
         * Receives the API's form together with the amount and tracking source, typed as a
         * new-card automatic recharge.
         */
        void submitNewCard(PaymentForm form, UserPaymentInfo paymentInfo);
    }
}
