/*
 * Function0 dispatching on classId: 0 passes a JSONObject to c.a, 1 builds a preload manager
 * builder from a PreloadManagerBuilderProvider target, and any other value dispatches the
 * ShowOneIdLogin intent on an AiringAuthViewModel target and returns Unit.
 */
package com.braze.triggers.actions;

import com.evtetec.dmp.sequential.PreloadManagerBuilderProvider;
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.paywall.PaywallIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class j implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * Nothing checks the pairing of target and int here; a mismatch shows up only as a
     * ClassCastException when invoke() runs.
     */
    public j(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return c.a((JSONObject) this.target);
            case 1:
                return PreloadManagerBuilderProvider.createPreloadManagerBuilder((PreloadManagerBuilderProvider) this.target);
            default:
                ((AiringAuthViewModel) this.target).dispatchIntent(PaywallIntent.ShowOneIdLogin.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
