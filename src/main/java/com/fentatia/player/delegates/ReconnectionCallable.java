/*
 * Defers one of two no-argument calls on the target until call() runs, then returns that call's
 * result. Kind 0 runs restartOnNetwork on a ReconnectionDelegate, and any other kind runs
 * checkEntitlementsCached on a DtciAllEntitlementRepository.
 */
package com.fentatia.player.delegates;

import com.evtetec.entitlement.dtci.DtciAllEntitlementRepository;

import java.util.concurrent.Callable;

public final class ReconnectionCallable implements Callable {
    // Selects the call that call() makes.
    public final int kind;
    public final Object target;

    public ReconnectionCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only zero is tested, so kinds 1 and 2 both select the entitlement call.
        if (this.kind != 0) {
            return DtciAllEntitlementRepository.checkEntitlementsCached((DtciAllEntitlementRepository) this.target);
        }
        return ReconnectionDelegate.restartOnNetwork((ReconnectionDelegate) this.target);
    }
}
