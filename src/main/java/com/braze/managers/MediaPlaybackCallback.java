/*
 * Holds a target and a kind. Kinds 0 and 1 hand the cast target to a static call and return its
 * value; any other kind sends a reauthorize-then-start-player paywall action to an
 * AiringAuthViewModel.
 */
package com.braze.managers;

import com.evtetec.dmp.service.MediaXPlaybackService;
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.paywall.PaywallAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaPlaybackCallback implements Function0 {
    public final int kind;
    public final Object target;

    public MediaPlaybackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires target to be an m.
                return m.c((m) this.target);
            case 1:
                return MediaXPlaybackService.describeService((MediaXPlaybackService) this.target);
            default:
                ((AiringAuthViewModel) this.target).dispatchIntent(PaywallAction.ReAuthorizeThenStartPlayer.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
