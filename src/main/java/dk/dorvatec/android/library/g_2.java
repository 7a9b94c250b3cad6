package dk.dorvatec.android.library;

/**
 * The layouts the payment window can be shown in.
 * 
 * @see a_2#x(g_2)
 */
public enum g_2 {
	/** the payment window's own layout; no theme parameter is sent */
	DEFAULT("default"),
	/** a layout defined by the custom theme set with {@link a_2#u(String)} */
	CUSTOM("custom");

	private final String a;

	private g_2(String value) {
		this.a = value;
	}

	/**
	 * Returns the value sent as the "theme" parameter.
	 * @return the parameter value of this theme
	 */
	public String a() {
		return a;
	}
}
