/*
 * Function1 adapter that casts its argument to AssetSession2 and returns the formatted result; any
 * other argument type throws ClassCastException.
 */
package com.fentatia.player.plugin;

import com.jalvivik.androidmediaplugin.AssetSession2;

import kotlin.jvm.functions.Function1;

public final class InterstitialSessionMapper implements Function1 {
    public InterstitialSessionMapper() {
    }

    @Override
    public final Object invoke(Object session) {
        return BtmpInterstitialSession.formatAssetSession((AssetSession2) session);
    }
}
