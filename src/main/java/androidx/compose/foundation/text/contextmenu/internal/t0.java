/*
 * Marks activity options so that a sent PendingIntent may start an activity from the background,
 * and returns those same options.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.ActivityOptions;

public final class t0 {
    public static ActivityOptions a(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
