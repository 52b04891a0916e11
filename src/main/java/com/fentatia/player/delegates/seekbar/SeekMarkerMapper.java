/*
 * Stateless two-argument function that casts its inputs to a SeekBarControl and a
 * PlayerViewParameters, in that order, and returns SeekBarMarkerDelegate.applyMarkers for them.
 */
package com.fentatia.player.delegates.seekbar;

import com.fentatia.player.config.PlayerViewParameters;
import com.jalvivik.seekbar.SeekBarControl;

import kotlin.jvm.functions.Function2;

public final class SeekMarkerMapper implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SeekBarMarkerDelegate.applyMarkers((SeekBarControl) obj, (PlayerViewParameters) obj2);
    }
}
