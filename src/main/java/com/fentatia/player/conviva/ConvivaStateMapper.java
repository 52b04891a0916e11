/*
 * Returns a result that depends on a case index fixed at construction: indexes 0 to 3 call a
 * handler on the source object with a typed input, and any other index builds an
 * OpenWebPageAction. The source is cast to a different type in each branch, so it must match the
 * index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.OpenWebPageAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConvivaStateMapper implements Function1 {
    public final int caseIndex;
    public final Object source;
    public ConvivaStateMapper(Object obj, int i) {
        this.caseIndex = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.caseIndex;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ConvivaBindings.handleUnitEvent((ConvivaBindings) obj, (Unit) p0);
            case 1:
                return QoEDelegate.onBooleanChanged((QoEDelegate) obj, (Boolean) p0);
            case 2:
                // The input must be a Long, or null, for the cast to succeed.
                return DrmPlaybackErrorRecoveryDelegate.onLongValue((DrmPlaybackErrorRecoveryDelegate) obj, (Long) p0);
            case 3:
                return AccountLinkPresenter.onStringResult((AccountLinkPresenter) obj, (String) p0);
            default:
                // Here the source is a String, passed unchanged to the OpenWebPageAction
                // constructor.
                String str = (String) obj;
                MediaPlayerViewState it = (MediaPlayerViewState) p0;
                return new OpenWebPageAction(str);
        }
    }
}
