// Stands in for Moshi's generated-adapter helper that records a missing required property (minified
// to this name in the shipped build); it hands on to com.squareup.moshi.internal.Util.missingProperty.
package androidx.compose.ui.graphics.colorspace;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import java.util.LinkedHashSet;
import java.util.Set;

public final class g {
    private g() {
    }

    /** The errors collected so far plus the missing-property error for this property. */
    public static Set<Throwable> a(String propertyName, String jsonName, JsonReader reader,
            Set<? extends Throwable> errors) {
        Set<Throwable> result = new LinkedHashSet<>(errors);
        result.add(Util.missingProperty(propertyName, jsonName, reader));
        return result;
    }
}
