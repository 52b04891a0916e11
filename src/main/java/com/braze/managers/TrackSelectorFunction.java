/*
 * Holds a target and a kind; invoke casts the target to the type its branch requires and returns
 * one of three static call results.
 */
package com.braze.managers;

import android.app.Activity;

import com.evtetec.dmp.media3.DmpTrackSelector;

import kotlin.jvm.functions.Function0;

public final class TrackSelectorFunction implements Function0 {
    public final int kind;
    public final Object target;

    public TrackSelectorFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.b((Activity) this.target);
            // Kind 1 needs a com.braze.triggers.events.b; kinds past 1 need a DmpTrackSelector.
            case 1:
                return com.braze.triggers.actions.c.d((com.braze.triggers.events.b) this.target);
            default:
                return DmpTrackSelector.isForceAtmosEnabled((DmpTrackSelector) this.target);
        }
    }
}
