/*
 * Decides, each time a stream starts, whether to show an account-link nudge, using counters kept
 * in a private SharedPreferences file. nudge bumps the stored stream count, then checks
 * entitlement and the limits. If the check passes, it records the nudge and returns a Maybe that
 * emits once on the main thread; otherwise the Maybe never emits. The limits come from the
 * paywall's nudge config, with built-in defaults of 10 nudges and a gap of 5 streams.
 */
package com.solrotix.fantasy.media.dss.espn;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.VisibleForTesting;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.inapppurchase.PaywallManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class AccountLinkNudger {

    @VisibleForTesting static final String KEY_NUDGE_MAX_COUNT = "maxShowNudgeCount";
    @VisibleForTesting static final int MAX_NUDGE_COUNT = 10;
    @VisibleForTesting static final int DEFAULT_MIN_STREAMS = 5;
    @VisibleForTesting static final String KEY_TAP_INTERVAL = "tapInterval";

    private static final String PREF_NAME_ACCOUNT_NUDGE = "account_link_nudge";

    private static final String PREF_KEY_STREAM_COUNT = "account_link_stream_count";
    private static final String PREF_KEY_NUDGE_COUNT = "account_link_nudge_count_actual";
    private static final String PREF_KEY_NUDGE_VALUE = "account_link_nudge_value";

    /**
     * Minimum number of streams between two nudges, counted from the stream count stored at the
     * last nudge.
     */
    @VisibleForTesting final int nudgeTapInterval;
    /**
     * Upper bound on total nudges; once the stored nudge count reaches it, no further nudge is
     * shown.
     */
    @VisibleForTesting final int nudgeMaxCount;

    private final UserEntitlementManager userEntitlementManager;

    @Inject
    public AccountLinkNudger(UserEntitlementManager userEntitlementManager, PaywallManager paywallManager) {
        this.userEntitlementManager = userEntitlementManager;
        //Get the config dynamically
        JsonObject nudgeConfig = paywallManager.getNudgeConfig();
        nudgeMaxCount = getConfig(nudgeConfig, KEY_NUDGE_MAX_COUNT, MAX_NUDGE_COUNT);
        nudgeTapInterval = getConfig(nudgeConfig, KEY_TAP_INTERVAL, DEFAULT_MIN_STREAMS);
        Timber.d("Max Number of Streams: %d", nudgeMaxCount);
        Timber.d("Nudge Tap Interval: %d", nudgeTapInterval);
    }

    /**
     * Returns the key's value as an int when the config exists and holds a non-null primitive
     * under that key. A missing config, a missing key, a JSON null, an object or an array gives
     * the default.
     */
    private int getConfig(JsonObject jsonconfig, String key, int defaultValue) {

        if (jsonconfig != null) {

            JsonElement jsonElement = jsonconfig.get(key);
            if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonPrimitive())  {
                return jsonElement.getAsInt();
            }
        }
        Timber.d("Unable to find nudge config for %s, returning default of %s", key, defaultValue);
        return defaultValue;
    }

    public Maybe<Long> nudge() {
        // The stream is counted before the check, so every call advances the count whether or not
        // a nudge follows.
        int currentStreamCount = incrementAndGetStreamCount();
        if (!isNudgeable(currentStreamCount)) {
            Timber.i(
                    "maxed out the nudges %s, or is dtc linked=%s, no nudge", nudgeMaxCount, userEntitlementManager.isDtcLinked());

            // Maybe.never neither emits nor completes, so the caller's success handler never runs
            // for this call.
            return Maybe.never();
        }

        incrementAndSetNudges(currentStreamCount);
        return Maybe.just(0L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private boolean isNudgeable(int currentStreamCount) {
        int currentNudgeCount = getCurrentNudgeCount();
        boolean isDtcLinked = userEntitlementManager.isDtcLinked();
        boolean isUserInTempPass = userEntitlementManager.hasTempAccess();
        int value = getPreviousNudgeValue();
        // Temp-pass and DTC-linked users never pass. Worked example with the defaults and no
        // earlier nudge: stream 1 is always skipped, streams 2 to 4 fail 0 + 5 <= n, and stream 5
        // passes. The value 5 is then stored, so the next nudge can come at stream 10.
        return !isUserInTempPass && !isDtcLinked && currentStreamCount != 1
                && currentNudgeCount < nudgeMaxCount && (value + nudgeTapInterval) <= currentStreamCount;
    }

    @VisibleForTesting
    int incrementAndGetStreamCount() {
        int actualStreamCount = SharedPreferenceHelper.getValueSharedPrefs(
                ESPNFantasyApplication.getSingleton(), PREF_NAME_ACCOUNT_NUDGE, PREF_KEY_STREAM_COUNT, 0);
        SharedPreferences.Editor editor = ESPNFantasyApplication.getSingleton()
                .getSharedPreferences(PREF_NAME_ACCOUNT_NUDGE, Context.MODE_PRIVATE)
                .edit();

        // The pre-increment makes the stored and returned value the new count, so a read of 0
        // becomes 1. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        editor.putInt(PREF_KEY_STREAM_COUNT, ++actualStreamCount);
        editor.apply();

        return actualStreamCount;
    }

    public int getCurrentNudgeCount() {
        return SharedPreferenceHelper.getValueSharedPrefs(
                ESPNFantasyApplication.getSingleton(),
                PREF_NAME_ACCOUNT_NUDGE,
                PREF_KEY_NUDGE_COUNT,
                0);
    }

    @VisibleForTesting
    int getPreviousNudgeValue() {
        return SharedPreferenceHelper.getValueSharedPrefs(
                ESPNFantasyApplication.getSingleton(), PREF_NAME_ACCOUNT_NUDGE, PREF_KEY_NUDGE_VALUE, 0);
    }

    @VisibleForTesting
    void incrementAndSetNudges (int value) {
        SharedPreferences.Editor editor = ESPNFantasyApplication.getSingleton()
                .getSharedPreferences(PREF_NAME_ACCOUNT_NUDGE, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(PREF_KEY_NUDGE_COUNT, getCurrentNudgeCount() + 1);
        editor.putInt(PREF_KEY_NUDGE_VALUE, value);
        editor.apply();
    }
}
