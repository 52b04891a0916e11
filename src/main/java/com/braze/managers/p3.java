/*
 * Captures one object and, on invoke, casts it for one of four branches chosen by the stored
 * index. Three branches return a helper's result, and the last one performs an action.
 */
package com.braze.managers;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.media3.ads.InsertionAsset;
import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class p3 implements Function0 {
    public final Object b;
    public final int a;

    public p3(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return i0.a((com.braze.models.push.a) this.b);
            case 1:
                return DefaultInAppMessageWebViewClientListener.d((String) this.b);
            case 2:
                return InsertionAnalyticsListener.describeInsertionAsset((InsertionAsset) this.b);
            default:
                ((StreamingAnalytics) this.b).notifyPlay();
                return Unit.INSTANCE;
        }
    }
}
