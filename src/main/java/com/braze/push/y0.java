/*
 * Function0 whose constructor int picks the call: 0 returns a BrazePushReceiver companion result,
 * and any other value returns ExoAudioControl's maximum stream volume.
 */
package com.braze.push;

import com.evtetec.dmp.media3.ExoAudioControl;

import kotlin.jvm.functions.Function0;

public final class y0 implements Function0 {
    public final int a;

    public y0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazePushReceiver.Companion.m();
            default:
                return ExoAudioControl.maxStreamVolume();
        }
    }
}
