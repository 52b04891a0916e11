/*
 * Captures an activity, a playable content, a raw list and a play location, and when invoked with
 * a ConfigAnalytics passes all five to MediaGatewayActivity.buildFullscreenIntent, returning that
 * method's result.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.player.data.PlayLocation;
import com.evtetec.player.data.PlayableMediaContent;
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MediaGatewayAnalyticsCallback implements Function1 {
    public final MediaGatewayActivity activity;
    public final PlayableMediaContent content;
    public final List items;
    public final PlayLocation playLocation;

    public MediaGatewayAnalyticsCallback(MediaGatewayActivity mediaGatewayActivity, PlayableMediaContent playableMediaContent, List list, PlayLocation playLocation) {
        this.activity = mediaGatewayActivity;
        this.content = playableMediaContent;
        this.items = list;
        this.playLocation = playLocation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the ConfigAnalytics comes from the call; any other argument type fails the cast
        // with ClassCastException.
        return MediaGatewayActivity.buildFullscreenIntent(this.activity, this.content, this.items, this.playLocation, (ConfigAnalytics) obj);
    }
}
