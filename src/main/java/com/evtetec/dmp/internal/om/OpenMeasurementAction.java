package com.evtetec.dmp.internal.om;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory;

import kotlin.jvm.functions.Function0;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class OpenMeasurementAction implements Function0 {
    public final int kind;
    public final Object target;

    public OpenMeasurementAction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 takes the default branch, which casts target to
        // DmpViewStateFactory.
        switch (kind) {
            case 0: return OpenMeasurementSession.reportAdLoadedTask((OpenMeasurementSession) target);
            default: return DmpViewStateFactory.currentPositionOfFactory((DmpViewStateFactory) target);
        }
    }
}
