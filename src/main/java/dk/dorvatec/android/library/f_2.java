package dk.dorvatec.android.library;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A purchase request: the amount is paid with a card entered in the payment window.
 * 
 * @see a_2
 * @see DibsPayment
 */
public class f_2 extends a_2 {

	// order id
	private String a;
	// amount in the smallest unit of the currency
	private long b;
	// allowed card types, see a_2#m
	private List<String> c;
	// whether the card fee is added to the amount
	private boolean d;
	// whether the amount is captured at once
	private boolean e;

	/**
	 * @param merchant the merchant's account ID (MerchantID)
	 * @param currency the currency code to be used for this transaction
	 * @param orderId the merchant's id of this order
	 * @param amount the amount in the smallest unit of the currency (e.g. øre)
	 * @param payTypes the card types allowed, see {@link a_2#m}
	 */
	public f_2(String merchant, String currency, String orderId, long amount, List<String> payTypes) {
		super(merchant, currency);
		this.a = orderId;
		this.b = amount;
		this.c = payTypes;
		this.d = false;
		this.e = false;
	}

	@Override
	protected String k() {
		return "purchase";
	}

	@Override
	protected Map<String, String> b() {
		Map<String, String> parameterMap = new HashMap<String, String>();

		parameterMap.put("orderid", a);
		parameterMap.put("amount", "" + b);
		if (c != null && !c.isEmpty()) {
			parameterMap.put("paytype", a(c));
		}
		if (d) {
			parameterMap.put("calcfee", "y");
		}
		if (e) {
			parameterMap.put("capturenow", "y");
		}

		return parameterMap;
	}

	/**
	 * Sets whether the card fee is added to the amount.
	 * @param calcFee true to add the fee
	 */
	public void D(boolean calcFee) {
		this.d = calcFee;
	}

	/**
	 * Sets whether the amount is captured at once, instead of only authorised.
	 * @param captureNow true to capture at once
	 */
	public void E(boolean captureNow) {
		this.e = captureNow;
	}
}
