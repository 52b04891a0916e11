/*
 * Wraps a target object and a case id into a Kotlin no-argument function. On invoke it runs one of
 * three actions against the target: two return a static helper's result, and the third performs a
 * back press and returns Unit.
 */
package com.fentatia.player.exo;

import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs;
import com.solrotix.debugsettings.view.DebugSettingsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExoLazyAction implements Function0 {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Object target;

    public ExoLazyAction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ExoControllerDelegates.lastKnownHdcpLevel((DeviceDrmStatus) this.target);
            case 1:
                return SgaiBreakSession.notifyBeginResolveLogMessage((AdPodRequestedEventArgs) this.target);
            default:
                ((DebugSettingsView) this.target).activityHelper.performBackPress();
                return Unit.INSTANCE;
        }
    }
}
