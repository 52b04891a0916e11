/*
 * invoke returns the result of one of three static calls picked by kind, with target and argument
 * cast to what that call takes. Kind 0 gives a Uri to markFirstFrameReached, kind 1 gives a String
 * to isHdcpStatusChanged, and other kinds give a Throwable to onImageRetrieveError. A target or
 * argument of the wrong type throws ClassCastException.
 */
package com.fentatia.player.delegates;

import android.net.Uri;

import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;

import kotlin.jvm.functions.Function1;

public final class RecoveryFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;
    public final Object target;

    public RecoveryFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ReconnectionDelegate.markFirstFrameReached((ReconnectionDelegate) this.target, (Uri) obj);
        }
        // Reached for any kind except 0 and 1, such as 2.
        if (i != 1) {
            return AccountLinkPresenter.onImageRetrieveError((AccountLinkPresenter) this.target, (Throwable) obj);
        }
        return DrmPlaybackErrorRecoveryDelegate.isHdcpStatusChanged((DrmPlaybackErrorRecoveryDelegate) this.target, (String) obj);
    }
}
