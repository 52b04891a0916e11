/*
 * Two-argument function that combines a seek-bar MarkerType and an InsertionType through
 * DefaultTimelineMarkerManager to choose a highlight type.
 */
package com.fentatia.player.ads;

import com.jalvivik.seekbar.decorators.markers.MarkerType;

import kotlin.jvm.functions.Function2;

public final class AdsMarkerFunction2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order is fixed: the marker type first, the insertion type second.
        return DefaultTimelineMarkerManager.highlightTypeForInsertion((MarkerType) obj, (InsertionType) obj2);
    }
}
