package com.evtetec.dmp.media3;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.model.InternalInsertionPoint;

import kotlin.jvm.functions.Function0;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class ExoPlaybackAction implements Function0 {
    public final int kind;
    public final Object target;

    public ExoPlaybackAction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 takes the default branch, which needs an InternalInsertionPoint
        // target.
        switch (kind) {
            case 0: return ExoPlaybackSession.getPlayerInstance((ExoPlaybackSession) target);
            default: return InterstitialManager.resolvedPointMessage((InternalInsertionPoint) target);
        }
    }
}
