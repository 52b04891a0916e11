/*
 * Zero-argument function selected by an int. Selector 0 calls o() on field w of the stored r and
 * returns true. Selector 1 passes a string to a static helper b, and 2 passes a WebView hit-test
 * result to a static helper d. Any other value passes Metadata to isVerticalOrientation.
 */
package androidx.compose.foundation.text.input.internal;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.evtetec.model.core.Metadata;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public final int a;
    public final Object b;

    public l(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ((r) this.b).w.o();
                return Boolean.TRUE;
            case 1:
                return com.braze.communication.dust.h.b((String) this.b);
            case 2:
                return InAppMessageHtmlBaseView$messageWebView$7.d((WebView.HitTestResult) this.b);
            default:
                return Metadata.isVerticalOrientation((Metadata) this.b);
        }
    }
}
