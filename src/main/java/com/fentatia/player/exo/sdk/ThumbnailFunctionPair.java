/*
 * A Kotlin function that holds two captured values whose meaning depends on the variant. Variant 0
 * maps a thumbnail list using a MediaApi and a ThumbnailResolution. Every other variant passes a
 * Boolean to FantasyApplicationViewModel along with two Function0 callbacks.
 */
package com.fentatia.player.exo.sdk;

import com.jalnovo.sdk.ThumbnailResolution;
import com.jalnovo.sdk.media.MediaApi;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThumbnailFunctionPair implements Function1 {

    // Selects which wrapped call this instance performs.
    public final int variant;

    /**
     * first and second are cast on each invoke, so their types must match the variant chosen at
     * construction.
     */
    public final Object first;

    public final Object second;

    public ThumbnailFunctionPair(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MediaApiExKt.mapThumbnails((MediaApi) this.first, (ThumbnailResolution) this.second, (List) obj);
            default:
                return FantasyApplicationViewModel.onFlagResult((Function0) this.first, (Function0) this.second, (Boolean) obj);
        }
    }
}
