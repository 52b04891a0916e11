/*
 * Three deferred actions share one Function0 type. Kind 0 runs prepareAfterHdcpRecovery on an
 * ExoPlaybackSession, and kind 1 runs skipResolvePodMessage on a Pod. Any other kind treats target
 * as a Function1 and sends it PlayerIntent.Clicked.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.model.Pod;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class PlaybackAction implements Function0 {
    public final int kind;
    public final Object target;

    public PlaybackAction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ExoPlaybackSession.prepareAfterHdcpRecovery((ExoPlaybackSession) target);
            case 1: return InterstitialManager.skipResolvePodMessage((Pod) target);
            // The callback's own result is dropped; Unit is returned so this case still yields a
            // value as Function0 requires.
            default: {
                ((Function1) target).invoke(PlayerIntent.Clicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
