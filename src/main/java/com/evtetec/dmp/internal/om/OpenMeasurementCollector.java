package com.evtetec.dmp.internal.om;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds a coroutine scope and forwards calls to the open measurement session helper within it.
 */
public final class OpenMeasurementCollector {

    public final CoroutineScope scope;

    public OpenMeasurementCollector(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void startSession(
            String adPlacementName,
            ArrayList obstructions) {
        // The stored scope is passed on each call, so every session started here runs within the
        // one scope given to the constructor.
        OpenMeasurementSession.Companion.logObstructions(obstructions, scope);
    }
}
