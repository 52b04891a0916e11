/*
 * Adapts startPlaybackIntent to a one-argument function: invoking it with an Intent starts
 * playback on the held activity and returns Unit.
 */
package com.evtetec.mediaplayer.gateway;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaGatewayIntentHandler implements Function1 {
    public final MediaGatewayActivity activity;

    public MediaGatewayIntentHandler(MediaGatewayActivity mediaGatewayActivity) {
        this.activity = mediaGatewayActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.startPlaybackIntent((Intent) obj);
        return Unit.INSTANCE;
    }
}
