/*
 * Stateless Function1 whose kind chooses one of five static conversions. Each casts the argument
 * to the type it takes and returns the conversion's result. Kind 0 maps a TrackList, kind 1
 * handles a Throwable through onRegisterFailure, and kind 2 turns a namespace String into a
 * CharSequence. Kind 3 builds a placeholder adapter from a ComponentLayout, and any other kind
 * maps a TelemetryResponse.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.tracks.TrackList;
import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.dmp.internal.pcs.PcsUtilKt;
import com.evtetec.pinwheel.CardListHelperKt;
import com.evtetec.prism.card.ComponentLayout;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.TelemetryResponse;

import kotlin.jvm.functions.Function1;

public final class SubtitleMapper implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;

    public SubtitleMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SubtitleRendererDelegate.mapTrackList((TrackList) obj);
            case 1:
                return CommerceContainerRouter.onRegisterFailure((Throwable) obj);
            case 2:
                return PcsUtilKt.namespaceToCharSequence((String) obj);
            case 3:
                return CardListHelperKt.toPlaceholderItemAdapter((ComponentLayout) obj);
            // Covers kind 4 and every value outside 0 to 3, negatives included.
            default:
                return DustEventBuffer.mapTelemetryResponse((TelemetryResponse) obj);
        }
    }
}
