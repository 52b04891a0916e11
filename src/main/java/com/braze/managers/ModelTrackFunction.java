/*
 * Holds a target and a kind; invoke returns the result of one of three static calls, chosen by
 * kind.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.DmpTrackSelector;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;

import kotlin.jvm.functions.Function0;

public final class ModelTrackFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ModelTrackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.b((com.braze.models.i) this.target);
            case 1:
                return DmpTrackSelector.isAtmosSupported((DmpTrackSelector) this.target);
            default:
                // Unlike the other branches, target is passed uncast here, so an object of any
                // type is accepted.
                return PinwheelDataItemV2.defaultIdentifier(this.target);
        }
    }
}
