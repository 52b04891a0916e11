/*
 * Kotlin Function0 whose stored id chooses between two static calls; invoke returns the result of
 * the chosen one each time it runs.
 */
package com.fentatia.player.media;

import com.evtetec.webapp.service.config.WebAppConfigService;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class WebAppConfigSupplier implements Function0 {
    public final int id;

    public WebAppConfigSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects KeyForwardingPlayer; any other id, 1 or -1 alike, uses
        // WebAppConfigService.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.webAppConfigValue();
            default:
                return WebAppConfigService.webAppConfigValue();
        }
    }
}
