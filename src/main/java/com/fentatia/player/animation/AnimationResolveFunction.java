/*
 * Lets one Function0 class stand for three zero-argument calls, chosen by the index fixed at
 * construction. invoke casts the held target and returns what the chosen static call returns.
 */
package com.fentatia.player.animation;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;

import kotlin.jvm.functions.Function0;

public final class AnimationResolveFunction implements Function0 {
    public final int index;
    public final Object target;

    public AnimationResolveFunction(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 are named cases; any other index uses the SgaiEventHandler branch and needs
        // a target of that type.
        switch (this.index) {
            case 0:
                return AnimationTag.describeAnimateOut((AnimationTag) this.target);
            case 1:
                return BrazeGeofenceManager.E((IBrazeLocation) this.target);
            default:
                return SgaiEventHandler.describeEndAssetState((SgaiEventHandler) this.target);
        }
    }
}
