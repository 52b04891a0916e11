// Stands in for Moshi's generated-adapter helper that records an unexpected JSON null (minified to
// this name in the shipped build); it hands on to com.squareup.moshi.internal.Util.unexpectedNull.
package androidx.compose.ui.graphics.colorspace;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import java.util.LinkedHashSet;
import java.util.Set;

public final class h {
    private h() {
    }

    /** The errors collected so far plus the unexpected-null error for this property. */
    public static Set<Throwable> a(String propertyName, String jsonName, JsonReader reader,
            Set<? extends Throwable> errors) {
        Set<Throwable> result = new LinkedHashSet<>(errors);
        result.add(Util.unexpectedNull(propertyName, jsonName, reader));
        return result;
    }
}
