/*
 * State reducer that overwrites only the two percentage floats of a timeline view state with the
 * stored values.
 */
package com.solrotix.disney.media.player.features.timeline;

import kotlin.jvm.functions.Function1;

public final class TimelineFloatsFunction implements Function1 {

    public final float firstPercentage;

    public final float secondPercentage;

    public TimelineFloatsFunction(float f, float f2) {
        this.firstPercentage = f;
        this.secondPercentage = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        TimelineViewState copy$default;
        // Mask 63 keeps the first six positions from the old state, so the nulls and false are
        // ignored and only the two floats change.
        copy$default = TimelineViewState.copy$default((TimelineViewState) obj, null, null, null, null, null, false, this.firstPercentage, this.secondPercentage, 63);
        return copy$default;
    }
}
