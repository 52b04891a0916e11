/*
 * Sets an EditorInfo's hintLocales to the given LocaleList, replacing whatever value the field
 * held before.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

public final class i2 {
    public static void a(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }
}
