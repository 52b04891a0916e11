/*
 * Kind selects one of four zero-argument lookups on target. These are download metrics from an
 * ExoPlaybackSession, a rollover response message from a String, isPremium for a Metadata, or, for
 * any other kind, a view model factory for a WizardActivity.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.model.core.Metadata;
import com.evtetec.wizard.ui.WizardActivity;

import kotlin.jvm.functions.Function0;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class PlaybackSessionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PlaybackSessionSupplier(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Target's runtime type must match kind, or the cast fails with ClassCastException.
        switch (kind) {
            case 0: return ExoPlaybackSession.getDownloadMetrics((ExoPlaybackSession) target);
            case 1: return InterstitialManager.rolloverResponseMessage((String) target);
            case 2: return Metadata.isPremium((Metadata) target);
            default: return WizardActivity.createViewModelFactory((WizardActivity) target);
        }
    }
}
