/*
 * Wraps a provider so its value is created once and then reused, using double-checked locking on
 * volatile fields.
 */
package d.a;

public final class b_2<T> implements f.a.a_2<T> {
    /**
     * Sentinel meaning no value is stored yet, so a null result can still be cached.
     */
    private static final Object c = new Object();
    private volatile Object b = c;

    private volatile f.a.a_2<T> a;

    private b_2(f.a.a_2<T> provider) {
        this.a = provider;
    }

    public static <P extends f.a.a_2<T>, T> f.a.a_2<T> a(P delegate) {
        e_2.b(delegate);
        // An already wrapped delegate is returned as is, avoiding a second layer.
        if (delegate instanceof b_2) {
            return delegate;
        }
        return new b_2<T>(delegate);
    }

    // rejects a recursive call that produced a different instance than the one already stored
    @SuppressWarnings("VariableNotUsedInsideIf")
    public static Object b(Object instance, Object newInstance) {
        boolean isInitialized = instance != c;


        // Example: if the delegate's get re-enters this get and stores X, the outer call then gets
        // Y, and X != Y throws.
        if (isInitialized && instance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + instance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")

    public T get() {
        Object result = b;
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    b(b, result);
                    b = result;
                    // The delegate is dropped after its single use so it can be garbage collected.
                    a = null;
                }
            }
        }
        return (T) result;
    }
}
