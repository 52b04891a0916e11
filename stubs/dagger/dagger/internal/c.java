// Stand-in for the minified class c of dagger.internal (dagger 2.50, served; the app's minified build
// calls it under this name): the scoping of Dagger's generated components, handed on to DoubleCheck.
package dagger.internal;

public final class c {
    private c() {
    }

    /** The provider memoized: its value is made once and then shared. */
    public static <P extends Provider<T>, T> Provider<T> d(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
