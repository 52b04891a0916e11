/*
 * A zero-argument function that returns the result of
 * ExoAdPlaybackState.setAssetsForLiveNoAssetsMessage on each call and keeps no state.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function0;

public final class AdPlaybackStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExoAdPlaybackState.setAssetsForLiveNoAssetsMessage();
    }
}
