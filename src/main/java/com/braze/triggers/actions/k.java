/*
 * Function0 picking by classId one of three static calls on its target: c.c for a trigger event b,
 * DmpTrackSelector.isAllowAtmosEnabled, or FantasyServiceModule.readCuentoConfigFallback for an
 * AssetHelper.
 */
package com.braze.triggers.actions;

import com.evtetec.dmp.media3.DmpTrackSelector;
import com.evtetec.helper.app.AssetHelper;
import com.solrotix.fantasy.application.injection.FantasyServiceModule;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public k(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values other than 0 and 1, negatives included, all reach the default branch.
        switch (this.classId) {
            case 0:
                return c.c((com.braze.triggers.events.b) this.target);
            case 1:
                return DmpTrackSelector.isAllowAtmosEnabled((DmpTrackSelector) this.target);
            default:
                return FantasyServiceModule.readCuentoConfigFallback((AssetHelper) this.target);
        }
    }
}
