/*
 * Defers one of five calls on a single stored argument until invoke. The selector chosen at
 * construction decides which call runs and what type the argument is cast to. Each cast throws
 * ClassCastException if the stored object has another type.
 */
package com.braze.communication.dust;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.data.Break;
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class n implements Function0 {
    public final int selector;
    public final Object argument;

    public n(Object arg, int sel) {
        this.selector = sel;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h.a((JSONObject) this.argument);
            case 1:
                return com.braze.triggers.managers.b.b((String) this.argument);
            case 2:
                return InAppMessageHtmlBaseView$messageWebView$7.e((WebView.HitTestResult) this.argument);
            case 3:
                return InterstitialManager.breakScheduledMessage((Break) this.argument);
            // Reads the tracker's config.configValue field directly instead of calling a method;
            // selector 4 and any value outside 0 to 3 end here.
            default:
                return ((NielsenVideoTracker) this.argument).config.configValue;
        }
    }
}
