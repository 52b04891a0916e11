// Stand-in for the minified holder `f` that the code calls in androidx.sqlite.db.framework
// (androidx.sqlite:sqlite-framework carries no such class unminified): its callers take a fresh
// random id as text from it, the argument being the expression text of the not-null check.
package androidx.sqlite.db.framework;

import java.util.Objects;
import java.util.UUID;

public final class f {
    private f() {
    }

    /** A new random UUID as text; the argument names the expression in a not-null failure. */
    public static String a(String expression) {
        return Objects.requireNonNull(UUID.randomUUID().toString(), expression);
    }
}
