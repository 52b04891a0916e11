// Stand-in for the minified class g of dagger.internal (dagger 2.50, served; the app's minified build
// calls it under this name): the null check of Dagger's generated @Provides factories, handed on to
// Preconditions.
package dagger.internal;

public final class g {
    private g() {
    }

    /** The value a @Provides method returned, which must not be null. */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
