/*
 * Turns the stored last-consented timestamp into epoch milliseconds, returning 0 when there is
 * none.
 */
package com.lansano.otpublishers.headless.cmp.preference;

import android.os.Build;

import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;
import com.lansano.otpublishers.headless.Internal.c;

import java.time.Instant;

public final class ConsentDatePreference {
    public static long getLastConsentedDate(PreferenceSource store) {
        String string = store.getPreferences().getString("OT_CMP_LAST_CONSENTED_DATE", null);
        // Instant needs API 26 (O), so older devices also get 0; a stored text that Instant.parse
        // cannot read throws DateTimeParseException.
        if (string == null || c.q(string) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0L;
        }
        return Instant.parse(string).toEpochMilli();
    }
}
