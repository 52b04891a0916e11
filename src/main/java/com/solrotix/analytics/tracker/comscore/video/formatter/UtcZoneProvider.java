/*
 * Returns ZoneOffset.UTC, the fixed zero offset, typed as the broader ZoneId.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

import java.time.ZoneId;
import java.time.ZoneOffset;

public final class UtcZoneProvider {
    public static ZoneId utcZone() {
        return ZoneOffset.UTC;
    }
}
