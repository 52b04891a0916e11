/*
 * Builds the application telemetry context from three dependencies captured at construction plus a
 * session bundle and two optionals given per call, passing the fields first and the call arguments
 * after.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.helper.app.NotificationHelper;
import com.evtetec.util.SimpleOptional;
import com.solrotix.billing.UserEntitlementManager;

import dagger.Lazy;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards a UserSessionBundle and two optionals, together with the
// captured dependencies, to FantasyApplicationTelxContextSourceKt.buildApplicationContext().
public final class FantasyApplicationTelxContextAdapter implements Function3 {

    public final NotificationHelper notificationHelper;
    public final UserEntitlementManager billingHelper;
    /**
     * Passed through as the Lazy itself, so whatever it wraps is not resolved by this class.
     */
    public final Lazy lazySource;

    public FantasyApplicationTelxContextAdapter(
        NotificationHelper notificationHelper,
        UserEntitlementManager billingHelper,
        Lazy lazySource
    ) {
        this.notificationHelper = notificationHelper;
        this.billingHelper = billingHelper;
        this.lazySource = lazySource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The cast arguments follow the three fields: p1 must be a UserSessionBundle, and p2 and
        // p3 must be SimpleOptional values.
        return FantasyApplicationTelxContextSourceKt.buildApplicationContext(
            notificationHelper,
            billingHelper,
            lazySource,
            (UserSessionBundle) p1,
            (SimpleOptional) p2,
            (SimpleOptional) p3
        );
    }
}
