/*
 * Function0 selecting one of three static calls by its constructor int: 0 calls
 * BrazeNotificationUtils and 1 calls BackgroundInAppMessagePreparer. Any other value returns the
 * renderer-configured message from AudioOnlyTrackSelectorOptions.
 */
package com.braze.push;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.evtetec.dmp.media3.AudioOnlyTrackSelectorOptions;

import kotlin.jvm.functions.Function0;

public final class w0 implements Function0 {
    public final int a;

    public w0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.H();
            case 1:
                return BackgroundInAppMessagePreparer.g();
            default:
                return AudioOnlyTrackSelectorOptions.rendererConfiguredMessage();
        }
    }
}
