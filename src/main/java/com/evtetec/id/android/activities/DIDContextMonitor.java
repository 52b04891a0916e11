/*
 * Keeps one MutableContextWrapper whose base context can be swapped while switching is allowed.
 * While switching is blocked, the newest requested context is held as pending and applied once
 * switching is allowed again. Callers pair preventContextSwitch with allowContextSwitch, and a
 * repeated allow only logs a warning.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
class DIDContextMonitor {
    private final MutableContextWrapper contextWrapper;
    private final Context defaultContext;
    /**
     * Declared volatile so a change made on one thread is seen by others.
     */
    private volatile boolean canSwitchContext;
    /**
     * Only the last context passed while blocked is kept; earlier ones are overwritten.
     */
    private volatile Context pendingContext;

    protected DIDContextMonitor(final Context defaultContext) {
        this.defaultContext = defaultContext;
        contextWrapper = new MutableContextWrapper(this.defaultContext);
        canSwitchContext = true;
    }

    protected void updateContext(Context newContext) {
        if (canSwitchContext) {
            DIDLogger.i("PRELOAD_INFO", "context was successfully switched on the main thread.");
            contextWrapper.setBaseContext(newContext);
        } else {
            DIDLogger.i("PRELOAD_INFO", "we can't switch the context right now, so set it as a pending one for when we can");
            pendingContext = newContext;
        }
    }

    protected void preventContextSwitch() {
        canSwitchContext = false;
    }

    protected void allowContextSwitch() {
        if (!canSwitchContext) {
            canSwitchContext = true;
            if (pendingContext != null) {
                contextWrapper.setBaseContext(pendingContext);
                pendingContext = null;
            } else if (contextWrapper.getBaseContext() == null) {
                contextWrapper.setBaseContext(defaultContext);
            }
        } else {
            DIDLogger.w("PRELOAD_INFO", "Improperly calling allowContextSwitch on monitor already in that state");
        }
    }

    /**
     * Returns the wrapper, not its base, so held references follow later swaps.
     */
    protected Context getCurrentContext() {
        return contextWrapper;
    }
}
