/*
 * Function1 that routes a call to one of two static functions based on an int fixed at
 * construction. It casts the captured target and the incoming argument to the types that function
 * expects.
 */
package com.evtetec.mediaplayer.player.dmp.analytics;

import com.evtetec.mydisney.OneIdSession;
import com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent;
import com.evtetec.webapp.core.injection.WebAppMviModule;

import kotlin.jvm.functions.Function1;

public final class DualTargetFunction implements Function1 {
    public final int selector;
    public final Object target;

    /**
     * The target comes first and the selector second, the reverse of the field order.
     */
    public DualTargetFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    // The selector picks which function body runs against the captured target.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Only 0 reaches the analytics callback, and any other value, such as 1 or 5, takes the
        // WebAppMviModule path. A target or argument of the wrong type fails at the cast with
        // ClassCastException.
        if (i != 0) {
            return WebAppMviModule.toWebAppVisibilityIntent((WebAppInstanceSubcomponent) this.target, (Boolean) obj);
        }
        return DmpAnalyticsAppDataCallback.setDidSession((DmpAnalyticsAppDataCallback) this.target, (OneIdSession) obj);
    }
}
