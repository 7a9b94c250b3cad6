package dk.dorvatec.android.library;

import java.util.Map;

/**
 * This interface contains the callbacks that will be triggered
 * from the DibsPayment widget.
 *
 */
public interface b_2 {
	
	void errorDidOccur(Map<String, String> values);
	
	/**
	 * Called when a payment has been cancelled
	 * @param values a Map<String,String> with the values of the cancellation
	 * @see DibsPayment 
	 */
	void paymentCancelled(Map<String, String> values);
	
	
	void didLoadPaymentWindow();
	
	void paymentAccepted(Map<String, String> values);
	
	void didLoadCancelURL();
	
	/**
	 * Invoked when the payment window failed to load
	 * @see DibsPayment
	 */
	void failedLoadingPaymentWindow();

}
