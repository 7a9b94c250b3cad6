package dk.dorvatec.android.library;

/**
 * Hook called from the static initialisers of the library's classes.
 */
final class i_2 {

	private i_2() {
	}

	/**
	 * Called once when the given class is initialised. Nothing in the library
	 * depends on it doing anything.
	 * @param loadedClass the class being initialised
	 */
	static void a(Class<?> loadedClass) {
	}
}
