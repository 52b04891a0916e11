/*
 * Holds a target and a kind. Kinds 0 and 1 pass the cast target to a static call and return its
 * result, while any other kind pushes a Confirm intent into the target PublishSubject.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;
import com.solrotix.image.selector.view.SelectorIntent;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComputeSubjectFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ComputeSubjectFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.u((BrazeGeofenceManager) this.target);
            case 1:
                return SgaiEventHandler.describeActiveSession((SgaiInterstitialSession) this.target);
            // onNext hands the value to current subscribers at once; with none subscribed it is
            // dropped, since a PublishSubject keeps no replay.
            default:
                ((PublishSubject) this.target).onNext(SelectorIntent.Confirm.INSTANCE);
                // Unit is returned because the emission is the only effect.
                return Unit.INSTANCE;
        }
    }
}
