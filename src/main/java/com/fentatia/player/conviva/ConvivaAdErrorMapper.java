/*
 * Function1 with two unrelated behaviours picked by index: it either forwards an AdError to
 * ConvivaBindings or builds a VideoReference.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.ads.AdError;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerInput;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData;
import com.solrotix.disney.media.player.viewmodel.VideoReference;

import kotlin.jvm.functions.Function1;

public final class ConvivaAdErrorMapper implements Function1 {
    public final int index;
    public final Object target;

    public ConvivaAdErrorMapper(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ConvivaBindings.handleAdError((ConvivaBindings) this.target, (AdError) obj);
            // The id is taken from the MediaPlayerLoadData target, not from the input, so every
            // input yields a reference with the same id.
            default:
                MediaPlayerInput input = (MediaPlayerInput) obj;
                String videoId = ((MediaPlayerLoadData) this.target).videoId;
                // A null videoId becomes an empty string, so the id passed to VideoReference is
                // never null.
                return new VideoReference(videoId == null ? "" : videoId);
        }
    }
}
