/*
 * Captures an activity, a play location, an unauthenticated media source and a raw list, and when
 * invoked with a Throwable passes them to MediaGatewayActivity.fallbackOnError, returning its
 * result.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.player.data.PlayLocation;
import com.evtetec.player.data.UnauthenticatedMediaSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MediaGatewayErrorCallback implements Function1 {
    public final MediaGatewayActivity activity;
    public final PlayLocation playLocation;
    public final UnauthenticatedMediaSource source;
    public final List items;

    public MediaGatewayErrorCallback(MediaGatewayActivity mediaGatewayActivity, PlayLocation playLocation, UnauthenticatedMediaSource unauthenticatedMediaSource, List list) {
        this.activity = mediaGatewayActivity;
        this.playLocation = playLocation;
        this.source = unauthenticatedMediaSource;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The call order differs from the constructor's: source first, then activity, items, play
        // location and the Throwable.
        return MediaGatewayActivity.fallbackOnError(this.source, this.activity, this.items, this.playLocation, (Throwable) obj);
    }
}
