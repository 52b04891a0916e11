/*
 * Function1 that picks one of two static delegates by variant; receiver and secondary hold the two
 * captured objects that the chosen delegate needs along with the call argument.
 */
package com.evtetec.webapp.core.engine;

import android.webkit.WebView;

import com.jalnovo.sdk.eventedge.QueueReadyMessage;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import kotlin.jvm.functions.Function1;

public final class EngineDispatchFunction implements Function1 {
    public final int variant;
    public final Object receiver;
    public final Object secondary;

    public EngineDispatchFunction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.secondary = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 casts receiver to WebAppEngine, secondary to WebView and the argument to
        // FireWebViewEvent for handleWebEvent. Any other variant reads receiver as a
        // QueueReadyMessage, secondary as a DefaultSocketManager and the argument as a String, so
        // the two fields play different roles in each branch.
        switch (this.variant) {
            case 0:
                return WebAppEngine.handleWebEvent((WebAppEngine) this.receiver, (WebView) this.secondary, (FireWebViewEvent) obj);
            default:
                return DefaultSocketManager.sendWithUpdatedSubject((QueueReadyMessage) this.receiver, (DefaultSocketManager) this.secondary, (String) obj);
        }
    }
}
