package dk.dorvatec.android.library;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * This class represents a DibsPayment able to display the DIBS payment window via a WebView.
 * Note that the size of the payment window is defined by the layout where DibsPayment is used.
 * 
 * @see c_2
 * @see a_2
 */

public class DibsPayment extends LinearLayout implements dk.dorvatec.android.library.d_2 {

	// web view that displays the payment window
	private WebView b;

	private h_2 c;
	private b_2 d;
	private int e = 15000;
	private int f = 30000;
	private a_2 i;
	private boolean h;
	private boolean g=false;

	static {
		i_2.a(DibsPayment.class);
	}

	public DibsPayment(Context context, AttributeSet attrs) {
		super(context, attrs);

		b(context);
	}

	private void b(Context context) {
		if (!isInEditMode()) { // not for IDE preview

			try {
				if (Build.VERSION.RELEASE.startsWith("2.3")
						|| Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) { g = true; }
			} catch (java.lang.Exception e) { // do nothing
			}

			// get ready for cookies
			CookieSyncManager.createInstance(context);

			if ( Build.VERSION.RELEASE.startsWith("3.")) {
				this.b = new WebView(context) {

					// forces a redraw on every measure pass
					@Override
					protected void onMeasure(int widthMeasureSpec,
							int heightMeasureSpec) {
						invalidate();
						super.onMeasure(widthMeasureSpec, heightMeasureSpec);
					}
				};
			} else {
				this.b = new WebView(context);
			}

			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			this.b.setLayoutParams(lp);
			this.b.setBackgroundColor(0x00);
			this.b.setHorizontalScrollBarEnabled(false);
			this.b.setVerticalScrollBarEnabled(false);

			addView(this.b);

			this.c = new h_2();
			this.b.getSettings().setJavaScriptEnabled(true);
			this.b.setWebViewClient(new c_2());
			if (!g) {
				this.b.addJavascriptInterface(c, "Android"); // required for communication
				this.b.setWebViewClient(new WebViewClient(){
					@Override
					public void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
					}
				});

			}
		}

	}

	/**
	 * Will issue a JavaScript call to the payment window,
	 * consequently cancelling the payment. If the payment window
	 * cannot take the call, the listener is told directly that
	 * the payment was cancelled.
	 */
	public void cancelPayment() {
		if (c.c()) {
			this.b.loadUrl("javascript:DibsPaymentManager.doCancelPayment()");
		} else {
			
			this.d.paymentCancelled(new HashMap<String,String>());
		}

	}

	/**
	 * Returns the current timeout value assigned when attempting
	 * to load a payment window.
	 * @return the connection timeout in milliseconds
	 */
	public int getLoadPaymentWindowConnectionTimeoutMillis() {
		return e;
	}

	/**
	 * Returns the current value for the SO_TIMEOUT setting used when attempting
	 * to load a payment window.
	 * @return the socket timeout in milliseconds.
	 */
	public int getLoadPaymentWindowSocketTimeoutMillis() {
		return f;
	}

	/**
	 * Called when the user is ready to initiate the payment. If no server has been
	 * selected yet, a server is selected first and the payment window is loaded
	 * once the selection has completed.
	 * @param paymentRequest a payment request object containing the necessary parameters for this payment.
	 * @see a_2
	 */

	public void loadPaymentWindow(a_2 paymentRequest) {

		
		if (dk.dorvatec.android.library.c_2.a() == null && !this.h) {
			// assign an URL if it has not been assigned.
			// display the payment window based on the URL when ready
			this.h = true;
			this.i = paymentRequest;
			dk.dorvatec.android.library.c_2.f(this);
			
			
		} else if (this.h) {
			// resolution is still in progress; load this request once it completes
			this.i = paymentRequest;
		} else {
			// otherwise the URL has been defined beforehand;
			// just do the payment window call immediately when requested
			c(paymentRequest);
		}

		
	}

	/**
	 * Called after the DibsPayment widget has finished resolving
	 * the DIBS server to be used during payment requests.
	 * If the resolve call was successful, the method will complete
	 * the pending call to loadPaymentWindow(a_2). Otherwise, it will fire
	 * the listener's failedLoadingPaymentWindow() event.
	 * @see c_2
	 * @see dk.dorvatec.android.library.d_2#a(boolean)
	 */
	@Override
	public void a(boolean success) {
		this.h = false;
		if (success) {
			c(this.i);
		} else {
			this.d.failedLoadingPaymentWindow();
		}

	}

	private void c(a_2 paymentRequest) {
		Map<String, String> params = paymentRequest.l();

		List<NameValuePair> urlParams = new ArrayList<NameValuePair>(params.size());

		for (Map.Entry<String, String> param : params.entrySet()) {
			urlParams.add(new BasicNameValuePair(param.getKey(), param.getValue()));
		}

		URL paymentWindowUrl = dk.dorvatec.android.library.c_2.a();

		try {
			HttpPost payGetReq = new HttpPost(paymentWindowUrl.toExternalForm());
			UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(
					urlParams, "UTF-8");
			payGetReq.setEntity(urlEntity);
			new d_2(paymentWindowUrl)
					.execute(payGetReq);
		} catch (Exception e) {
			// ignored
		}
	}
	
	/**
	 * Overrides the connection timeout used when the DibsPayment widget
	 * attempts to load the payment window.
	 * @param millis the desired connection timeout in milliseconds
	 */
	public void setLoadPaymentWindowConnectionTimeoutMillis(int millis) {
		this.e = millis;
	}

	/**
	 * Overrides the socket timeout used when the DibsPayment widget
	 * attempts to load the payment window.
	 * @param millis the desired socket timeout in milliseconds
	 */
	public void setLoadPaymentWindowSocketTimeoutMillis(int millis) {
		this.f = millis;
	}

	/**
	 * Sets the event listener where the caller receives all events.
	 * @param resultListener an object implementing the b_2 interface 
	 * @see b_2
	 */
	public void setPaymentResultListener(b_2 resultListener) {
		this.d = resultListener;
		this.c.b(resultListener);
	}

	class c_2 extends WebViewClient {
		/**
		 * On legacy WebViews, installs a JavaScript shim that reports
		 * payment window events by navigating to "MyHandler:" URLs.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			if (DibsPayment.this.g) {
				view.loadUrl(
						"javascript: " +
						"Android = function(){};" +
						"javascript: Android.didLoadPaymentWindow = function(){ window.location='MyHandler:didLoadPaymentWindow';};" +
						"javascript: Android.didLoadCancelURL = function(){ window.location='MyHandler:didLoadCancelURL';};" +
						" javascript: Android.errorDidOccur = function(params){ window.location='MyHandler:errorDidOccur:'+params;};" +
						" javascript: Android.paymentCancelled = function(params){ window.location='MyHandler:paymentCancelled:'+params;};" +
						" javascript: Android.paymentAccepted = function(params){ window.location='MyHandler:paymentAccepted:'+params;};" +
						" "
						);
			}						
		}
		
		@Override
		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
		}
		
		// forwards the shim's "MyHandler:<command>:<params>" URLs to the bridge
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (DibsPayment.this.g && url.contains("MyHandler")) {
				String[] l = url.split(":");
				
				String cmd = l[1];
				String params="";
				if (l.length>=3) {					
					params = url.split(cmd+":")[1];
				} 
				
				try {
					if (cmd.equals("didLoadPaymentWindow")) {
						DibsPayment.this.c.didLoadPaymentWindow();
					} else if (cmd.equals("didLoadCancelURL")) {
						DibsPayment.this.c.didLoadCancelURL();
					} else if (cmd.equals("paymentCancelled")) {
						DibsPayment.this.c.paymentCancelled(params);
					} else if (cmd.equals("paymentAccepted")) {
						DibsPayment.this.c.paymentAccepted(params);
					} else if (cmd.equals("errorDidOccur")) {
						DibsPayment.this.c.errorDidOccur(params);
					}
				} catch (SecurityException e) {
					e.printStackTrace();
				}
				return true;
			}
			return false;
		}
	}
	
	// posts the payment request and shows the returned page in the web view
	private class d_2 extends
			AsyncTask<HttpUriRequest, Void, String> {

		private URL a;
		private long b;

		private d_2(URL currentUrl) {
			super();
			this.a=currentUrl;			
		}

		// waits until at least one second has passed since the request started
		private void b() {

			long minimumDuration=1000;
			long currentTime = System.currentTimeMillis();
			long millisDifference = minimumDuration - (currentTime - this.b);
			if (millisDifference > 0) {
				SystemClock.sleep(millisDifference);
			}

		}

		private void d(DefaultHttpClient client) {
			HttpParams params = client.getParams();
			HttpConnectionParams.setConnectionTimeout(params,
					DibsPayment.this.e);
			HttpConnectionParams.setSoTimeout(params, DibsPayment.this.f);
			client.setParams(params);

		}

		// copies the session cookies of the client into the web view's cookie store
		private void e(DefaultHttpClient client) {
			List<Cookie> cookies = client.getCookieStore().getCookies();
			for (Cookie sessionCookie : cookies) {
				if (sessionCookie.getExpiryDate() == null) {
					String cookieString = sessionCookie.getName() + "="
							+ sessionCookie.getValue() + "; domain="
							+ sessionCookie.getDomain();
					CookieManager.getInstance().setCookie(
							sessionCookie.getDomain(), cookieString);
					CookieSyncManager.getInstance().sync();
				}
			}
		}

		@Override
		protected String doInBackground(HttpUriRequest... req) {
			DefaultHttpClient client = new DefaultHttpClient();
			String result;
			try {
				d(client);
				
				HttpResponse pgResponse = client.execute(req[0]);
				b();

				e(client);

				BasicResponseHandler msgHandler = new BasicResponseHandler();
				result = msgHandler.handleResponse(pgResponse);
			} catch (HttpResponseException e) {
				result = null;
			} catch (IOException e) {
				result = null;
			} finally {
				client.getConnectionManager().shutdown();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result == null) {
					DibsPayment.this.d.failedLoadingPaymentWindow();
			} else {
				
				
					DibsPayment.this.b.loadDataWithBaseURL(this.a.toExternalForm(), result,
							"text/html", "UTF-8", null);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			this.b = System.currentTimeMillis();
			CookieManager.getInstance().removeSessionCookie();
		}

	}

}
