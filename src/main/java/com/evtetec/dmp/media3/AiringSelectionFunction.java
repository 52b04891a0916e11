/*
 * Kind 0 passes target, cast to a_2, to notLiveToSeekingTransition along with a NotLive state and
 * a SeekToLive event. Any other kind passes target as a List, plus the two Airing arguments, to
 * compareByNetwork.
 */
package com.evtetec.dmp.media3;

import com.solrotix.api.watch.graph.WatchGraphAPIImpl;
import com.solrotix.watchespn.sdk.Airing;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Two-argument callback that dispatches on {@code kind} using the captured {@code target}. */
public final class AiringSelectionFunction implements Function2 {
    public final int kind;
    public final Object target;

    public AiringSelectionFunction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // The arguments must match the selected case's types, or a ClassCastException is thrown.
        switch (kind) {
            case 0: return LivePointProvider.notLiveToSeekingTransition((com.tinder.a.c.a_2) target, (LivePointProvider.State.NotLive) p, (LivePointProvider.Event.SeekToLive) q);
            default: return ((WatchGraphAPIImpl.Companion) null).compareByNetwork((List) target, (Airing) p, (Airing) q);
        }
    }
}
