package com.fentatia.paywall.delegates.purchase;

import com.jalnovo.sdk.purchase.AccessStatus;

/**
 * Receives the outcome of the redemption delegate's activation and restore steps.
 */
public interface RedemptionListener {
    void onRedemptionComplete(AccessStatus access);

    void onRestoreComplete(AccessStatus access);

    void onRedemptionError(Throwable throwable);

    void onRestoreError(Throwable throwable);
}
