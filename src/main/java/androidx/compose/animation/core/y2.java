/*
 * Four single-argument converters chosen by tag a. Tag 0 builds an h from an r's a, the reverse of
 * x2's mapping. Tag 1 turns a SpeedLevel into a playback rate. The remaining tags pass a Throwable
 * to logCacheAssetSubscribeError or ignoreCloseError.
 */
package androidx.compose.animation.core;

import com.fentatia.player.PlaybackRatesCalculator;
import com.fentatia.player.delegates.PlayPauseViewDelegate;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import kotlin.jvm.functions.Function1;

public final class y2 implements Function1 {

    public final int a;

    public y2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return new androidx.compose.ui.unit.h(((r) obj).a);
            case 1:
                return PlayPauseViewDelegate.toPlaybackRate((PlaybackRatesCalculator.SpeedLevel) obj);
            case 2:
                return SGAIPlugin.logCacheAssetSubscribeError((Throwable) obj);
            default:
                return DefaultEventEdgeConnectionManager.ignoreCloseError((Throwable) obj);
        }
    }

}
