// Stands in for a generated-adapter helper of Moshi's code generator, minified to this name in the
// shipped build: it writes a boolean property's value through the given adapter and then the name of
// the property that follows, as the generated toJson writes them one after the other.
package androidx.compose.ui.text.font;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class k0 {

    private k0() {
    }

    /** Writes value through adapter, then nextName as the next property's name. */
    public static void b(boolean value, JsonAdapter<Boolean> adapter, JsonWriter writer, String nextName)
            throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
