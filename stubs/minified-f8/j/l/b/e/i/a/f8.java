// Stands in for the minified j.l.b.e.i.a.f8 of the app's build, which the generated Dagger factories call to reject a
// null @Provides result: K(reference, message) hands on to dagger.internal.Preconditions.checkNotNull.
package j.l.b.e.i.a;

import dagger.internal.Preconditions;

public final class f8 {

    private f8() {
    }

    public static <T> T K(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
