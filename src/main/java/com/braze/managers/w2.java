/*
 * Holds a branch index and returns the result of one of four no-argument calls on invoke. Indices
 * 0 to 2 pick static methods; every other value runs the widget injector's function.
 */
package com.braze.managers;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession;
import com.solrotix.widget.matchup.inject.WidgetInjector;

import kotlin.jvm.functions.Function0;

public final class w2 implements Function0 {
    public final int a_4;

    public w2(int index) {
        this.a_4 = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return h.h();
            case 1:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 2:
                return SgaiPlaybackSession.streamReadyLogMessage();
            default:
                // Reads the static injectWidget function each time this branch runs and returns
                // that function's result.
                return WidgetInjector.injectWidget.invoke();
        }
    }
}
