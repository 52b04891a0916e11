/*
 * Turns a Kotlin function call into one of two static calls: index 0 passes the target and a
 * Boolean to the DRM recovery delegate, and any other index passes the target and a Throwable to
 * the entitlement repository.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.entitlement.dtci.DtciLocalEntitlementRepository;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class DrmRecoveryFunction implements Function1 {

    public final int caseIndex;

    public final Object target;

    public DrmRecoveryFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // If the argument's runtime type does not match the selected branch, the cast throws
        // ClassCastException; a null argument passes the cast unchanged.
        switch (this.caseIndex) {
            case 0:
                return DrmPlaybackErrorRecoveryDelegate.isRetryAllowed((DrmPlaybackErrorRecoveryDelegate) this.target, (Boolean) obj);
            default:
                return DtciLocalEntitlementRepository.onEntitlementsError((DtciLocalEntitlementRepository) this.target, (Throwable) obj);
        }
    }
}
