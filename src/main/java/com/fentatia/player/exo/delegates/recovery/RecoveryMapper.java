/*
 * Routes a Kotlin function call to one of four results chosen by caseIndex; three of them are
 * static calls that take the stored target and the cast argument.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.internal.pqoe.PqoeEventData;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;
import com.solrotix.disney.media.player.viewmodel.LogTimelineInfoEvent;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class RecoveryMapper implements Function1 {

    public final int caseIndex;

    /**
     * Its runtime type must match the branch selected by caseIndex: decoder delegate, interstitial
     * controller, presenter or timeline info.
     */
    public final Object target;

    public RecoveryMapper(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return DecoderRecoveryDelegate.isRetryingPlayback((DecoderRecoveryDelegate) this.target, (Boolean) obj);
            case 1:
                return SgaiInterstitialController.emitInterstitialEvent((SgaiInterstitialController) this.target, (PqoeEventData) obj);
            case 2:
                return AccountLinkPresenter.onLinkAccountError((AccountLinkPresenter) this.target, (Throwable) obj);
            // The default case ignores the argument and, on every call, wraps the target, cast to
            // TimelineInfo, in a new LogTimelineInfoEvent.
            default:
                return new LogTimelineInfoEvent((TimelineInfo) this.target);
        }
    }
}
