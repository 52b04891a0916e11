/*
 * Bundles three unrelated one-argument callbacks into a single Function1, with the body fixed by
 * the switchId given at construction. With 0, it passes a Throwable to PrivacyBrain.handleError.
 * With 1, it maps any PlayerViewModelInput to the shared PlayerViewModelOutput instance. Any other
 * id logs that the consent script reached the web view and returns Unit.
 */
package com.evtetec.cuento.webapp.marketingprivacy;

import com.evtetec.log.DevLog;
import com.solrotix.disney.media.player.viewmodel.PlayerViewModelInput;
import com.solrotix.disney.media.player.viewmodel.PlayerViewModelOutput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyDispatchFunction implements Function1 {

    public final int switchId;

    public PrivacyDispatchFunction(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object p0) {
        // Several callbacks share this class; switchId selects which one runs.
        switch (this.switchId) {
            case 0:
                return PrivacyBrain.handleError((Throwable) p0);
            case 1: {
                final PlayerViewModelInput input = (PlayerViewModelInput) p0;
                return PlayerViewModelOutput.INSTANCE;
            }
            default: {
                final String it = (String) p0;
                DevLog.INSTANCE.getDebug().invoke("Privacy consent JS code has been sent to the webView.");
                return Unit.INSTANCE;
            }
        }
    }
}
