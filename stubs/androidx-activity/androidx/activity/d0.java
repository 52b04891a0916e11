// Stand-in for the minified holder `d0` that the code calls in androidx.activity
// (androidx.activity carries no such class unminified): its callers, Moshi adapter factories,
// take the raw class of a type from it, which Moshi's Types.getRawType does.
package androidx.activity;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;

public final class d0 {
    private d0() {
    }

    /** The raw class of type, e.g. List for List<String>. */
    public static Class<?> e(Type type) {
        return Types.getRawType(type);
    }
}
