package dk.dorvatec.android.library;

/**
 * This interface allows the caller to receive
 * a notification when server selection is complete
 * @see c_2 
 */
public interface d_2 {
	
	/**
	 * This method will be called by c_2
	 * when server selection is complete.
	 * @param success true if a server answered, false if none did
	 * @see c_2
	 */
	void a(boolean success);

}
