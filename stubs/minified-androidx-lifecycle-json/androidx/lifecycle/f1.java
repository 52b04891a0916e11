// Stands in for the minified helper holder androidx.lifecycle.f1 of the app's build, of which the
// sports-content adapters call d(JsonReader): it peeks at the object that the reader stands before and
// answers its "type" string, leaving the reader where it was (through Moshi's peekJson).
package androidx.lifecycle;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class f1 {

    private f1() {
    }

    /**
     * The "type" string of the JSON object that the reader stands before, or null when the next value
     * is no object or the object has no string "type". The reader itself is not moved.
     */
    public static String d(JsonReader reader) throws IOException {
        JsonReader peeked = reader.peekJson();
        try {
            if (peeked.peek() != JsonReader.Token.BEGIN_OBJECT) {
                return null;
            }
            peeked.beginObject();
            while (peeked.hasNext()) {
                if ("type".equals(peeked.nextName()) && peeked.peek() == JsonReader.Token.STRING) {
                    return peeked.nextString();
                }
                peeked.skipValue();
            }
            return null;
        } finally {
            peeked.close();
        }
    }
}
