/*
 * Serves as a Kotlin Function1 that applies its argument to a bound target and returns the
 * selected static helper's result. Kind 0 handles a track List for a SubtitleRendererDelegate, and
 * kind 1 applies a String target to a DefaultTrackSelector parameters builder. Any other kind
 * passes an ExoPlayer to a PlayerCache.
 */
package com.fentatia.player.delegates;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.fentatia.player.exo.trackselector.BamTrackSelector;
import com.evtetec.dmp.sequential.PlayerCache;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that applies its argument to a bound target, with the handler selected by {@code kind}.
 */
public final class SwitchableTrackFunction implements Function1 {

    public final Object target;
    public final int kind;

    public SwitchableTrackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            return SubtitleRendererDelegate.handleTracks((SubtitleRendererDelegate) target, (List) arg);
        }
        if (kind == 1) {
            return BamTrackSelector.selectTrack((String) target, (DefaultTrackSelector.Parameters.Builder) arg);
        }
        return PlayerCache.onUndeliveredPlayer((PlayerCache) target, (ExoPlayer) arg);
    }
}
