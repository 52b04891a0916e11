/*
 * Clears an EditorInfo's hintLocales by setting the field to null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorInfo;

public final class h2 {
    public static void a(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
