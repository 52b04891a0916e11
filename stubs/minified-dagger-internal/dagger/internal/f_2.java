// Stand-in for a minified name of dagger.internal (dagger 2.50, served) that some of the app's generated
// factories call: e(value) is the check that a @Provides method returned no null, handing on to
// Preconditions.checkNotNullFromProvides, which gives the value back.
package dagger.internal;

public final class f_2 {
    private f_2() {
    }

    public static <T> T e(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
