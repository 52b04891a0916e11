/*
 * Binds a target object and a mode so that invoke forwards its argument to one of three static
 * mappers, passing the target first and returning whatever the mapper returns.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seek.SeekableState;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.jalvivik.nve.player.mel.AmpManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegateMapperFunction implements Function1 {
    public final int mode;
    public final Object target;

    public DelegateMapperFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 needs a JumpDelegate target and a SeekableState argument, mode 1 an
        // AgeSignalsService with a Pair, and any other mode an AmpManager with a Unit; a mismatch
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                return JumpDelegate.mapSeekableState((JumpDelegate) this.target, (SeekableState) obj);
            case 1:
                return AgeSignalsService.computeRetryDelay((AgeSignalsService) this.target, (Pair) obj);
            default:
                return AmpManager.clearInterstitialTimelineManager((AmpManager) this.target, (Unit) obj);
        }
    }
}
