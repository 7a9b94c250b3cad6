package dk.dorvatec.android.library;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A payment request to be passed to DibsPayment.
 * This object is a wrapper for the parameters you might want to specify,
 * such as currency, callback URLs and MAC.
 * <p>
 * When passed an instance of this class, the widget will extract all parameters by calling
 * {@link #l()} and post them to the payment window URL together with the
 * method supplied by the {@link #k()} implementation.
 * 
 * @see DibsPayment
 * @see c_2
 */
public abstract class a_2 implements Serializable {
	/**
	 * Card type codes.
	 */
	public static final List<String> m = Arrays.asList("DK", "V-DK", "MC", "VISA", "MTRO", "DIN", "AMEX", "ELEC", "JCB");
	public static final List<String> n = Arrays.asList("da_DK","sv_SE","nb_NO","en_UK");
	private String b;
	private String c;
	private String g;
	private g_2 e;
	private int f;
	private String d;
	private URL h;
	private URL i;
	private boolean j;
	private String k;
	private Map<String, String> l;

	/**
	 * Instantiates a payment request with the defined parameters. <code>merchant</code> and
	 * <code>currency</code> are set to the input values, the theme is {@link g_2#DEFAULT},
	 * the timeout is 0, test mode is off and all other parameters are null.
	 * <p>
	 * These may be altered with the setters.
	 * </p>
	 * @param merchant the merchant's account ID (MerchantID)
	 * @param currency the currency code to be used for this transaction
	 */
	protected a_2(String merchant, String currency) {
		super();
		this.b = merchant;
		this.c = currency;
		this.e = g_2.DEFAULT;
		this.f = 0;
		this.g = null;
		this.h = null;
		this.i = null;
		this.j = false;
		this.k = null;
		this.l = null;
	}
	
	// joins the values with commas
	protected String a(List<String> list) {
		String result = "";
		
		int limit = list.size();
		for (int index = 0; index < limit; ++index) {
			result += list.get(index);
			if (index + 1 < limit) {
				result += ",";
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the payment method used.
	 * @return the value sent as the "method" parameter.
	 */
	protected abstract String k();
	
	/**
	 * Returns the version header, read from <code>/dk.dorvatec.android.library.properties</code>.
	 * @return the version, or a "missing:..." marker if it cannot be read
	 */
	public String o() {
		
		InputStream propStream = getClass().getResourceAsStream("/dk.dorvatec.android.library.properties");
		
		if (propStream == null) {
			return "missing:no-properties-file";
		}
		try {
			
			Properties props = new Properties();
			
			props.load(propStream);
			return props.getProperty("version","missing:no-version-key");
			
		} catch (IOException e) {
			
			return "missing:error-loading";
		} finally {
			try {
				propStream.close();
			} catch (IOException e) {
				// ignore
			}
		}
		
		
	}
	
	/**
	 * Returns the merchant value defined by the payment request.
	 * @return a string representing a merchant account ID.
	 */
	public String j() {
		return b;
	}

	/**
	 * Returns the currency parameter for this payment request.
	 * @return the currency code as defined in the constructor.
	 */
	public String f() {
		return c;
	}

	/**
	 * Returns the desired locale for this payment request, if any.
	 * @return a locale string or null if this is not defined.
	 */
	public String i() {
		return g;
	}

	/**
	 * Returns the associated theme for this payment request.
	 * @return a theme value, by default this is {@link g_2#DEFAULT}.
	 * @see g_2 
	 */
	public g_2 m() {
		return e;
	}
	
	/**
	 * Returns the custom theme name, sent only when the theme is {@link g_2#CUSTOM}.
	 * @return the custom theme name, or null if none has been defined.
	 */
	public String h() {
		return d;
	}

	/**
	 * returns the autocapture timeout for this payment request.
	 * @return the timeout; it is only sent when greater than 0.
	 */
	public int n() {
		return f;
	}

	/**
	 * Returns the callback URL to be used after completion
	 * @return the callback URL, or null if none is supplied
	 */
	public URL d() {
		return h;
	}

	/**
	 * Returns the cancel URL to be used in case of payment cancellation
	 * @return the cancel URL, or null if none is supplied.
	 */
	public URL e() {
		return i;
	}

	/**
	 * Returns whether the request is to be processed in test mode 
	 * @return true if this is to be a test transaction, false otherwise
	 */
	public boolean p() {
		return j;
	}

	/**
	 * Returns the MAC associated with the payment request
	 * @return the MAC for the request, or null if no MAC has been assigned
	 */
	public String c() {
		return k;
	}

	/**
	 * Returns any additional parameters that have been defined for this request
	 * @return a Map<String, String> with additional parameters, or null.
	 */
	public Map<String, String> g() {
		return l;
	}

	/**
	 * Returns a String-based map with the parameters to use for invoking the payment window.
	 * This method relies on {@link #b()} to obtain the specific
	 * parameters for the request, then adds method and common parameters such as MAC, callback urls etc.
	 * <p>
	 * The parameter names are lowercase, except for the MAC which is capitalized.
	 * Additional parameters are only added when their lowercase name is not already present.
	 * </p>
	 * @return a String-based map (dictionary) of parameters
	 */
	public Map<String, String> l()  {
		Map<String, String> parameterMap = new HashMap<String, String>(
				b());
		
		parameterMap.put("version", o());
		parameterMap.put("method", k());
		parameterMap.put("merchant", j());
		parameterMap.put("currency", f());

		if (m() != null && m() != g_2.DEFAULT) {
			parameterMap.put("theme", m().a());
		}

		if (m() == g_2.CUSTOM && h() != null) {
			parameterMap.put("custom_theme", h());
		}

		if (n() > 0) {
			parameterMap.put("timeout", "" + n());
		}

		if (i() != null && !i().equals("")) {
			parameterMap.put("lang", i());
		}

		if (d() != null) {
			parameterMap.put("callbackurl", d()
					.toExternalForm());
		}

		if (e() != null) {
			parameterMap.put("cancelurl", e().toExternalForm());
		}

		if (p()) {
			parameterMap.put("test", "y");
		}

		if (c() != null) {
			parameterMap.put("MAC", c());
		}

		if (g() != null) {
			for (String key : g().keySet()) {
				if (parameterMap.get(key.toLowerCase()) == null) {
					parameterMap.put(key, g().get(key));
				}
			}
		}

		return parameterMap;
	}

	/**
	 * Builds a map of parameters that are specific for the payment type and other transaction-specific parameters.
	 * Common parameters such as merchant id and MAC are added by {@link #l()}.
	 * <p>Keys (names of parameters) should be in lower case only.</p>
	 * @return a Map<String,String> of base parameters
	 */
	protected abstract Map<String, String> b();

	/**
	 * Sets the MAC to be included in the payment request.
	 * @param mac a string representation of the MAC for a transaction.
	 */
	public void q(String mac) {
		this.k = mac;
	}
	
	/**
	 * Sets the callback URL for this payment request.
	 * @param callbackURL the callback URL, or null for no callback URL
	 */
	public void r(URL callbackURL) {
		this.h = callbackURL;
	}

	/**
	 * Sets the cancel URL for the payment request 
	 * @param cancelURL the cancel URL, or null for no cancel URL
	 */
	public void s(URL cancelURL) {
		this.i = cancelURL;
	}

	/**
	 * Replaces any existing additional parameters in the payment request with the
	 * ones supplied.
	 * @param extraParams a map containing the parameters to include.
	 */
	public void t(Map<String, String> extraParams) {
		this.l = extraParams;
	}

	/**
	 * Sets the custom theme name, sent when the theme is {@link g_2#CUSTOM}.
	 * @param customThemeName the custom theme name to use with this request
	 * @see #x(g_2)
	 */
	public void u(String customThemeName) {
		this.d = customThemeName;
	}

	/**
	 * Sets a locale for the current payment request. Known locales are listed in {@link a_2#n}
	 * @param language a locale such as "sv_SE"
	 */
	public void v(String language) {
		this.g = language;
	}
	
	/**
	 * Turns test mode on or off.
	 * @param testMode true for a test transaction, false otherwise
	 */
	public void w(boolean testMode) {
		this.j = testMode;
	}

	/**
	 * Sets the theme to be used with this payment, as defined
	 * in {@link g_2}. With null or {@link g_2#DEFAULT} no theme parameter is sent.
	 * @param theme a g_2 value
	 * @see g_2
	 */
	public void x(g_2 theme) {
		this.e = theme;
	}

	/**
	 * Sets the autocapture timeout for this payment request.
	 * @param timeout the timeout; it is only sent when greater than 0.
	 */
	public void y(int timeout) {
		this.f = timeout;
	}
}
