/*
 * Defers one of four calls on a captured object, and the selector chooses both the call and the
 * cast. The object is treated as a String, an in-app message, a break session or a Throwable.
 */
package com.braze.push;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final int a;
    /**
     * The object's runtime type must match the selector; selector 3, for example, needs a
     * Throwable. Otherwise invoke throws ClassCastException instead of producing a message.
     */
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.c((String) this.b);
            case 1:
                return BrazeInAppMessageManager.m((IInAppMessage) this.b);
            case 2:
                return SgaiEventHandler.describeSkippedBreak((SgaiBreakSession) this.b);
            default:
                return SGAIPlugin.breakAssetSubscribeMessage((Throwable) this.b);
        }
    }
}
