package dk.dorvatec.android.library;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript object the payment window calls, added to the WebView as "Android".
 * Results are passed as form-encoded strings ("key=value&amp;key2=value2") and are
 * handed to the listener as a HashMap, on the main thread.
 * 
 * @see DibsPayment
 * @see b_2
 */
class h_2 {

	private final Handler a = new Handler(Looper.getMainLooper());
	private b_2 b;
	// true while a payment window is loaded and can take a cancel call
	private volatile boolean c;

	/**
	 * Sets the listener that receives the payment window's events.
	 * @param listener the result listener
	 */
	void b(b_2 listener) {
		this.b = listener;
	}

	/**
	 * Returns whether a payment window is loaded and can be cancelled through JavaScript.
	 * @return true if the payment window has loaded and no result has been reported yet
	 */
	boolean c() {
		return c;
	}

	@JavascriptInterface
	public void didLoadPaymentWindow() {
		c = true;
		a.post(new Runnable() {
			@Override
			public void run() {
				if (b != null) {
					b.didLoadPaymentWindow();
				}
			}
		});
	}

	@JavascriptInterface
	public void didLoadCancelURL() {
		a.post(new Runnable() {
			@Override
			public void run() {
				if (b != null) {
					b.didLoadCancelURL();
				}
			}
		});
	}

	@JavascriptInterface
	public void paymentCancelled(String params) {
		c = false;
		final Map<String, String> values = a(params);
		a.post(new Runnable() {
			@Override
			public void run() {
				if (b != null) {
					b.paymentCancelled(values);
				}
			}
		});
	}

	@JavascriptInterface
	public void paymentAccepted(String params) {
		c = false;
		final Map<String, String> values = a(params);
		a.post(new Runnable() {
			@Override
			public void run() {
				if (b != null) {
					b.paymentAccepted(values);
				}
			}
		});
	}

	@JavascriptInterface
	public void errorDidOccur(String params) {
		final Map<String, String> values = a(params);
		a.post(new Runnable() {
			@Override
			public void run() {
				if (b != null) {
					b.errorDidOccur(values);
				}
			}
		});
	}

	// parses "key=value&key2=value2" (URL-encoded) into a map
	private static Map<String, String> a(String params) {
		HashMap<String, String> values = new HashMap<String, String>();
		if (params == null) {
			return values;
		}
		for (String pair : params.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int separator = pair.indexOf('=');
			String key = separator < 0 ? pair : pair.substring(0, separator);
			String value = separator < 0 ? "" : pair.substring(separator + 1);
			values.put(b(key), b(value));
		}
		return values;
	}

	private static String b(String encoded) {
		try {
			return URLDecoder.decode(encoded, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return encoded;
		} catch (IllegalArgumentException e) {
			return encoded;
		}
	}
}
