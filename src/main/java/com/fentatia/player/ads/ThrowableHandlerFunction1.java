/*
 * A Function1 that routes a single value by the kind code fixed at construction, using one stored
 * target. The value is a break session state, a consent override Boolean or a Throwable, depending
 * on the branch. The branches resume content, toggle the consent override, handle an image load
 * error, mark a socket auth retry as failed, or pass an error on with the main activity view. A
 * target whose type does not suit its kind throws ClassCastException.
 */
package com.fentatia.player.ads;

import androidx.glance.appwidget.t0;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.ui.widgets.iconfont.EspnImageView;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;
import com.solrotix.fantasy.activity.main.view.MainActivityView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThrowableHandlerFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public ThrowableHandlerFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InsertionTimeRemainingTextViewDelegate.resumeContentOnBreakState((InsertionTimeRemainingTextViewDelegate) this.target, (BreakSessionState) obj);
            case 1:
                return MarketingPrivacyService.setConsentOverrideActive((MarketingPrivacyService) this.target, (Boolean) obj);
            case 2:
                return EspnImageView.handleLoadError((Function0) this.target, (Throwable) obj);
            case 3:
                return DefaultSocketClient.markRetryAuthFailed((DefaultSocketClient) this.target, (Throwable) obj);
            default:
                // In the default branch the target must be a Function2. A static helper receives
                // the throwable twice, the label "throwable", the main activity view class and
                // that function, and the branch then returns Unit.
                Throwable throwable = (Throwable) obj;
                t0.c(throwable, "throwable", MainActivityView.class, (Function2) this.target, throwable);
                return Unit.INSTANCE;
        }
    }
}
