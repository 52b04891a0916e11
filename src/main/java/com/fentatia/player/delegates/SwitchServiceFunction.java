/*
 * Kotlin one-argument function with only a kind. It maps its argument through one of four static
 * factories or mappers: speed level to playback rate, an m0 value to a video repository, activity
 * result to a subscriptions result, or Services to a socket configuration.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.PlaybackRatesCalculator;
import com.evtetec.mediaplayer.inject.VideoServiceModule;
import com.evtetec.mvi.relay.ActivityResult;
import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler;

import kotlin.jvm.functions.Function1;

public final class SwitchServiceFunction implements Function1 {
    public final int kind;

    public SwitchServiceFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RewindInputDelegate.mapSpeedLevelToRate((PlaybackRatesCalculator.SpeedLevel) obj);
            case 1:
                return VideoServiceModule.createVideoRepository((retrofit2.m0) obj);
            case 2:
                return SubscriptionsMviModule.mapActivityResult((ActivityResult) obj);
            // Kinds outside 0 to 2 all expect a Services argument.
            default:
                return UnencryptedSocketConnectionEventHandler.getSocketConfiguration((Services) obj);
        }
    }
}
