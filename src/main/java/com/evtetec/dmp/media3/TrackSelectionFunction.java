/*
 * One Function1 carries two captured values plus the call argument into one of two routines. Kind
 * 0 passes MediaPreferencesInfo, a Player and a DefaultTrackSelector.Parameters.a value to
 * applyMediaPreferencesParameters. Any other kind passes a DustEventBuffer, a ServiceTransaction
 * and a Single to attachTransaction.
 */
package com.evtetec.dmp.media3;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.evtetec.dmp.MediaPreferencesInfo;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/** Single-argument callback that dispatches on {@code kind} using two captured values. */
public final class TrackSelectionFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Here kind comes first, and the two captured values follow in the order invoke passes them
     * on.
     */
    public TrackSelectionFunction(
      int kind, Object first, Object second
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return DmpTrackSelector.applyMediaPreferencesParameters((MediaPreferencesInfo) first, (Player) second, (DefaultTrackSelector.Parameters.a) p);
            default: return DustEventBuffer.attachTransaction((DustEventBuffer) first, (ServiceTransaction) second, (Single) p);
        }
    }
}
