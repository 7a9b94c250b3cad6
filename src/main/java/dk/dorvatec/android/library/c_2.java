package dk.dorvatec.android.library;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * This class is responsible for assigning a Dibs server URL to the widget,
 * more specifically, the payment window URL used by DibsPayment.
 * <p>
 * The URL assigned will be the URL on the first server that answers a "ping.php" request
 * with "status=OK".
 * <p>
 * Obtaining a server URL is asynchronous, so callers should implement the 
 * {@link d_2} interface to determine when the selection has completed.
 * <p>
 * As long as no server URL has been assigned, DibsPayment asks this class
 * to select one before loading the payment window.
 * 
 * @see DibsPayment
 * @see a_2
 */
public class c_2 {

	private static URL b;
	private static final List<URL> c;
	private static URL a;

	static {
		i_2.a(c_2.class);
		c = new ArrayList<URL>();
		try {
			d();
		} catch (MalformedURLException e) {
		}
	}

	/**
	 * Will issue pings against each server to select the first available one.
	 * This method will return immediately, and will invoke the provided
	 * callback when the selection operation has completed.
	 * 
	 * @param callback
	 *            caller-defined implementation of d_2.
	 */
	public static void f(d_2 callback) {

		List<URL> baseUrls = new ArrayList<URL>();
		baseUrls.add(b);

		if (c != null) {
			baseUrls.addAll(c);
		}

		new b_2(callback).execute(baseUrls.toArray(new URL[baseUrls
				.size()]));
	}

	/**
	 * This method is used for internal handling of the assigned server URL.
	 * 
	 * @return the active payment window URL if any, or null if no server is assigned.
	 */
	synchronized static URL a() {
		return a;
	}

	private static void c(URL baseUrl,
			String paymentWindowPath, List<URL> fallbackBaseUrls)
			throws MalformedURLException {

		if (baseUrl == null) {
			throw new IllegalArgumentException(
					"[defaultServerBaseURL] is not allowed to be null");
		}

		if (paymentWindowPath == null
				|| paymentWindowPath.trim().length() == 0) {
			throw new IllegalArgumentException(
					"[paymentWindowURLPath] is not allowed to be null or empty");
		}

		b = new URL(baseUrl, paymentWindowPath);
		c.clear();
		if (fallbackBaseUrls != null) {
			for (URL fallbackBaseURL : fallbackBaseUrls) {
				c.add(new URL(fallbackBaseURL,
						paymentWindowPath));
			}
		}

		a = null;

	}

	private static void d() throws MalformedURLException {
		List<URL> fallbackURLs = new ArrayList<URL>();
		// the first server is the default, the others are fallbacks
		String[] servers = System.getProperty("selfservice.payment_servers",
				"https://pay1.dibspayment.com,https://pay2.dibspayment.com").split(",");
		b = new URL(servers[0].trim());
		for (int index = 1; index < servers.length; ++index) {
			fallbackURLs.add(new URL(servers[index].trim()));
		}
		c(b,
				"/mobilelib/?mobilelib=android",
				fallbackURLs);
	}

	synchronized private static void e(URL url) {
		a = url;
	}

	private c_2() {
	}

	private static class b_2 extends
			AsyncTask<URL, Void, URL> {

		private d_2 a;

		@Override
		protected URL doInBackground(URL... baseUrls) {

			HttpClient client = new DefaultHttpClient();
			HttpParams clientParams = client.getParams();
			HttpConnectionParams.setConnectionTimeout(clientParams, 10000); // 10
																			// sec
			HttpConnectionParams.setSoTimeout(clientParams, 10000); // 10 sec

			for (URL baseUrl : baseUrls) {

				HttpResponse response = null;
				try {
					URL pingUrl = new URL(baseUrl.getProtocol() + "://"
							+ baseUrl.getAuthority() + "/ping.php");

					HttpGet pingGet = new HttpGet(pingUrl.toExternalForm());
					response = client.execute(pingGet);
					BasicResponseHandler msgHandler = new BasicResponseHandler();
					String content = msgHandler.handleResponse(response);

					if (content.trim().equalsIgnoreCase("status=OK")) {
						return baseUrl;
					}

				} catch (HttpResponseException e) {
					// sth. wrong at the target server. try a different one
					// then.
					continue;
				} catch (MalformedURLException e) {
					// something went wrong, try a different URL
					continue;
				} catch (IOException e) {
					// either a client protocol or a general I/O exception
					continue;
				} finally {
					if (response != null) {
						// this releases the connection so other calls may be
						// made on the same HttpClient
						try {
							response.getEntity().consumeContent();
						} catch (IOException e) {
						}
					}
				}

			}

			// no usable URL found
			return null;
		}

		@Override
		protected void onPostExecute(URL result) {
			super.onPostExecute(result);

			// store the first server that answered, or null if none did;
			// while it is null, DibsPayment asks for a new selection
			// before loading the payment window.
			c_2.e(result);
			this.a.a(result != null);
		}

		private b_2(d_2 callback) {
			this.a = callback;
		}
	}

}
