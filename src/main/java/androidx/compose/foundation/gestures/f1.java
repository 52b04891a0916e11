/*
 * Holds two unrelated helpers. A static one appends a boolean and a suffix character to a builder
 * and returns the builder's whole content, and a consumer calls pause on each q4 it receives.
 */
package androidx.compose.foundation.gestures;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.q4;

public final class f1 implements Consumer {
    public static String a(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public void accept(Object obj) {
        ((q4) obj).pause();
    }
}
