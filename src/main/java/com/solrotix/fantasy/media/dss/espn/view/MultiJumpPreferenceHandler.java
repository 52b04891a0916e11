/*
 * Stores, in one preferences file, how many times the multi-jump tooltip has been counted and
 * whether it should still be shown. Reaching a count of three, or a performed multi-jump, turns
 * the show flag off. No method here turns it back on.
 */
package com.solrotix.fantasy.media.dss.espn.view;

import android.content.Context;
import androidx.annotation.VisibleForTesting;

import com.solrotix.utilities.SharedPreferenceHelper;

class MultiJumpPreferenceHandler {
    private static final int DEFAULT_COUNT = 0;
    private static final int MULTI_JUMP_THRESHOLD = 3;

    @VisibleForTesting
    static final String PREF_NAME = "PodcastTooltipManagement";
    @VisibleForTesting
    static final String KEY_TIMES_SEEN = "multi_jump_tooltip_times_seen";
    @VisibleForTesting
    static final String KEY_SHOULD_SHOW = "multi_jump_tooltip_should_show";

    private final Context context;

    MultiJumpPreferenceHandler(Context context) {
        // Keeps the application context rather than the context that was passed in.
        this.context = context.getApplicationContext();
    }

    boolean shouldShowTooltip() {
        return SharedPreferenceHelper.getValueSharedPrefs(context, PREF_NAME, KEY_SHOULD_SHOW, true);
    }

    void incrementTooltipCount() {
        int currentCount = getCurrentTooltipCount();
        if (currentCount <  MULTI_JUMP_THRESHOLD) {
            // The pre-increment also updates the local, so the check below sees the new value. A
            // stored 2 becomes 3 and the flag is cleared in the same call. At 3 nothing is
            // written, but the flag is cleared again.
            SharedPreferenceHelper.putValueSharedPrefs(context, PREF_NAME, KEY_TIMES_SEEN, ++currentCount);
        }
        if (currentCount == MULTI_JUMP_THRESHOLD) {
            SharedPreferenceHelper.putValueSharedPrefs(context, PREF_NAME, KEY_SHOULD_SHOW, false);
        }
    }

    void multiJumpPerformed() {
        SharedPreferenceHelper.putValueSharedPrefs(context, PREF_NAME, KEY_SHOULD_SHOW, false);
    }

    private int getCurrentTooltipCount() {
        return SharedPreferenceHelper.getValueSharedPrefs(context, PREF_NAME, KEY_TIMES_SEEN, DEFAULT_COUNT);
    }

    boolean hasSeenTooltip() {
        return getCurrentTooltipCount() > 0;
    }
}
