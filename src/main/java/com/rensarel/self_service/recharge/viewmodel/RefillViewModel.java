/*
 * Holds the texts for one refill option. The constructor picks the button text from the
 * RefillType, and SubscriptionViewModel later toggles enabled and replaces that text.
 */
package com.rensarel.self_service.recharge.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;

public class RefillViewModel {
	private final int amount;
	private RefillType type;
	private boolean enabled;
	private String amountLabel;
	private final StringProvider stringResolver;

	public enum RefillType {
		RECHARGE_CARD,
		AUTOMATIC_SUBSCRIPTION,
		CREDIT_CARD,
		AUTOMATIC_RECHARGE
	}

	private MutableLiveData<String> bodyText = new MutableLiveData<>();

	private MutableLiveData<String> buttonText = new MutableLiveData<>();

	public RefillViewModel(int amount, RefillType type, String amountText,  StringProvider resourceProvider) {
		this.amount = amount;
		this.type = type;
		// The given text plus a fixed suffix, e.g. "50" becomes "50 kr."; only AUTOMATIC_RECHARGE
		// uses it.
		this.amountLabel = amountText + " kr.";
		stringResolver = resourceProvider;
		bodyText.setValue(resourceProvider.getString(R.string.balance_automatic_refilling_button));
		updateTexts();
	}

	private void updateTexts() {
		// AUTOMATIC_SUBSCRIPTION also overwrites the body text set in the constructor, and
		// CREDIT_CARD gets an empty button text.
		switch (type) {
			case AUTOMATIC_SUBSCRIPTION:
				bodyText.setValue(stringResolver.getString(R.string.balance_automatic_subscription_button));
				buttonText.setValue(stringResolver.getString(R.string.balance_automatic_subscription_body));
				break;
			case AUTOMATIC_RECHARGE:
				buttonText.setValue(stringResolver.getString(R.string.balance_automatic_refilling_body) + " " + amountLabel);
				break;
			case RECHARGE_CARD:
				buttonText.setValue(stringResolver.getString(R.string.balance_refill_body));
				break;
			case CREDIT_CARD:
				buttonText.setValue("");
				break;
		}
	}

	/**
	 * Returns the buttonText LiveData, the one that updateTexts and setBodyText write.
	 */
	MutableLiveData<String> getBodyText() {
		return buttonText;
	}

	public int getAmount() {
		return amount;
	}

	public RefillType getType() {
		return type;
	}

	/**
	 * False until setEnabled is called.
	 */
	boolean isEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	void setBodyText(String s) {
		buttonText.setValue(s);
	}
}
