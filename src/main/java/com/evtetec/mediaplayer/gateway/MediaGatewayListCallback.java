/*
 * Captures an activity, a play location, an unauthenticated source and a raw list, and when
 * invoked with a list forwards everything to the activity's playerIntentOnValidData, returning its
 * result.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.player.data.PlayLocation;
import com.evtetec.player.data.UnauthenticatedMediaSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MediaGatewayListCallback implements Function1 {
    public final MediaGatewayActivity activity;
    public final PlayLocation playLocation;
    public final UnauthenticatedMediaSource source;
    public final List items;

    public MediaGatewayListCallback(MediaGatewayActivity mediaGatewayActivity, PlayLocation playLocation, UnauthenticatedMediaSource unauthenticatedMediaSource, List list) {
        this.activity = mediaGatewayActivity;
        this.playLocation = playLocation;
        this.source = unauthenticatedMediaSource;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Two lists reach the method: the one given at call time goes first, and the captured
        // items go third.
        return this.activity.playerIntentOnValidData((List) obj, this.source, this.items, this.playLocation);
    }
}
