package dk.dorvatec.android.library;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pre-authorisation request: the card is authorised and saved for later
 * payments, no amount is drawn.
 * 
 * @see a_2
 * @see DibsPayment
 */
public class e_2 extends a_2 {

	// order id
	private String a;
	// allowed card types, see a_2#m
	private List<String> b;
	// whether the payment window must reject an order id it has seen before
	private boolean c;

	/**
	 * @param merchant the merchant's account ID (MerchantID)
	 * @param currency the currency code to be used for this transaction
	 * @param orderId the merchant's id of this order
	 * @param payTypes the card types allowed, see {@link a_2#m}
	 */
	public e_2(String merchant, String currency, String orderId, List<String> payTypes) {
		super(merchant, currency);
		this.a = orderId;
		this.b = payTypes;
		this.c = false;
	}

	@Override
	protected String k() {
		return "preauthorization";
	}

	@Override
	protected Map<String, String> b() {
		Map<String, String> parameterMap = new HashMap<String, String>();

		parameterMap.put("orderid", a);
		if (b != null && !b.isEmpty()) {
			parameterMap.put("paytype", a(b));
		}
		if (c) {
			parameterMap.put("uniqueoid", "y");
		}

		return parameterMap;
	}

	/**
	 * Sets whether the order id must be unique.
	 * @param uniqueOrderId true to have an order id that was used before rejected
	 */
	public void C(boolean uniqueOrderId) {
		this.c = uniqueOrderId;
	}
}
