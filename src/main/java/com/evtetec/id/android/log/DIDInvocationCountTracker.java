/*
 * Counts how many times each named call is made, keeping the counts in an in-memory map until
 * load() supplies SharedPreferences and then folding them into that store. load() also starts a
 * daily timer whose task stamps the send time, snapshots and clears the counts, and hands the
 * snapshot to DIDTracker. The send timestamp lives in the same preference file as the counts, so
 * reads drop it and clears write it back. All state sits on one static instance, and the count
 * updates lock on that instance.
 */
package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is to count how many times a method in this call library is invoked
 */
@DIDInternalElement
public class DIDInvocationCountTracker {
    private static final String EVENT_SEND_TIME_KEY = "invocationCountEventSendTime";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long EVENT_SEND_INTERVAL_MS = 86400000; // 24 hrs in ms

    /**
     * Holds counts logged before load(); mergeCache drains it into preferences.
     */
    private Map<String, Long> cache = new ConcurrentHashMap<>();
    private SharedPreferences preferences;
    private DIDTracker tracker;
    private Timer sendToLoggerTimer;

    private static DIDInvocationCountTracker instance = new DIDInvocationCountTracker();

    private DIDInvocationCountTracker() {
        // private constructor
    }

    public static void load(Context context) {
        String prefName = DIDInvocationCountTracker.class.getSimpleName();
        // One private file named after the class holds both the per-name counts and the send
        // timestamp.
        instance.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        instance.tracker = DIDTracker.getInstance(context);
        // Merging before scheduling means a task that fires at once already sees the early counts
        // in preferences.
        instance.mergeCache();
        instance.scheduleSend();
    }

    private void scheduleSend() {
        // A non-null timer means scheduling already happened, so repeated load() calls never start
        // a second timer.
        if (preferences == null || sendToLoggerTimer != null) {
            return;
        }
        long sendTime = preferences.getLong(EVENT_SEND_TIME_KEY, 0);
        long current = System.currentTimeMillis();
        // On the first run the send time is set to now, so the first report waits a full interval.
        if (sendTime == 0) {
            sendTime = current;
            preferences.edit().putLong(EVENT_SEND_TIME_KEY, sendTime).apply();
        }
        long lastSendInterval = current - sendTime;
        sendToLoggerTimer = new Timer();

        // Example: last sent 30 h ago, so it sends now; last sent 10 h ago, so it waits 24 − 10 =
        // 14 h, then repeats every 24 h.
        if (lastSendInterval > EVENT_SEND_INTERVAL_MS) {
            // If we have not send the InvocationCount in 24hrs, send it now
            sendToLoggerTimer.schedule(sendToLoggerTask, 0, EVENT_SEND_INTERVAL_MS);
        } else {
            // else, schedule it every 24hrs from when it was last sent
            long waitTime = EVENT_SEND_INTERVAL_MS - lastSendInterval;
            sendToLoggerTimer.schedule(sendToLoggerTask, waitTime, EVENT_SEND_INTERVAL_MS);
        }
    }

    private void mergeCache() {
        if (cache.isEmpty() || preferences == null) {
            return;
        }

        // add counts cached before preferences were available to the stored counts
        synchronized (instance) {
            SharedPreferences.Editor e = preferences.edit();
            for (Map.Entry<String, Long> entry : cache.entrySet()) {
                String key = entry.getKey();
                long diskCount = preferences.getLong(key, 0);
                long cachedCount = entry.getValue();
                // Example: 3 cached plus 5 stored gives 8.
                e.putLong(key, cachedCount + diskCount);
            }
            e.apply();
            cache.clear();
        }
    }

    public static void logInvocation(String invocationName) {
        SharedPreferences prefs = instance.preferences;

        long count;

        synchronized (instance) {
            if (prefs != null) {
                count = prefs.getLong(invocationName, 0);
                prefs.edit()
                        .putLong(invocationName, count + 1)
                        .apply();
            } else {
                // sharedPreferences has not been initialized yet
                // cache for now, save later when preferences is not null
                Map<String, Long> cache = instance.cache;
                // A name not seen yet starts from 0.
                count = cache.containsKey(invocationName) ? cache.get(invocationName) : 0;
                cache.put(invocationName, count + 1);
            }
        }
    }

    public static Map<String, Object> getInvocationCount() {
        Map<String, Object> result = new HashMap<>();
        SharedPreferences prefs = instance.preferences;
        if (prefs != null) {
            // Only Long values count as invocation counts; entries of other types are skipped.
            Set<? extends Map.Entry<String, ?>> entrySet = prefs.getAll().entrySet();
            for (Map.Entry<String, ?> entry : entrySet) {
                Object value = entry.getValue();
                if (value instanceof Long) {
                    result.put(entry.getKey(), value);
                }
            }
        } else {
            // Before load(), the caller gets the counts cached so far.
            result.putAll(instance.cache);
        }
        // Do not log EVENT_SEND_TIME_KEY as an invocation count
        result.remove(EVENT_SEND_TIME_KEY);

        return result;
    }

    public static void clearInvocationCount() {
        SharedPreferences prefs = instance.preferences;
        if (prefs != null) {
            // Clears the counts; the send time key is written back, as the editor clears first.
            prefs.edit().clear().putLong(EVENT_SEND_TIME_KEY, prefs.getLong(EVENT_SEND_TIME_KEY, 0)).apply();
        }
    }

    private TimerTask sendToLoggerTask = new TimerTask() {
        @Override
        public void run() {
            // The timestamp is stored first, so a restart schedules the next send from this run.
            preferences.edit()
                    .putLong(EVENT_SEND_TIME_KEY, System.currentTimeMillis())
                    .apply();

            Map<String, Object> invocations;

            // Snapshot and clear happen under the count lock, so no increment can slip in between
            // them and be erased unreported.
            synchronized (instance) {
                invocations = DIDInvocationCountTracker.getInvocationCount();
                DIDInvocationCountTracker.clearInvocationCount();
            }

            tracker.logInternalInvocationCount(invocations);
            DIDInvocationCountTracker.clearInvocationCount();
        }
    };
}
