// Stands in for the minified androidx.core.text.b of the app's build (the String.parseAsHtml() extension of
// androidx.core.text.HtmlKt): a(String) reads the text as HTML, handing on to HtmlCompat.fromHtml in legacy mode.
package androidx.core.text;

import android.text.Spanned;

public final class b {

    private b() {
    }

    public static Spanned a(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
