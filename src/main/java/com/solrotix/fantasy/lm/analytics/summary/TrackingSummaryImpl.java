/*
 * Keeps one analytics summary as four keyed collections (timers, counters, flags and name/value
 * pairs) and flattens them into a string map for sending. The create methods always put a new
 * object, replacing any existing one under that tag. start, increment, set and setCounter create a
 * missing entry on demand, while stop, decrement and clear throw a RuntimeException for an unknown
 * tag. Each varargs method works through its tags in order, so an empty call does nothing and a
 * throw partway leaves the earlier tags already changed. getSummaryMap writes timers, counters,
 * flags and pairs into one fresh map, in that order.
 */
package com.solrotix.fantasy.lm.analytics.summary;

import android.text.TextUtils;

import com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsCounter;
import com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.lm.analytics.summary.data.Counter;
import com.solrotix.fantasy.lm.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.lm.analytics.summary.data.Timer;
import com.solrotix.fantasy.lm.util.Maps;

import java.util.Map;

public class TrackingSummaryImpl implements TrackingSummary {
    private final String mTag; // The tag for this tracking summary.
    private final Map<String, AnalyticsTimer> mTimers; // All the timers for this summary.
    private final Map<String, AnalyticsCounter> mCounters; // All the counters for this summary.
    private final Map<String, Flag> mFlags; // All flags for this summary.
    private final Map<String, NameValuePair> mPairs; // Any name value pairs for this summary.

    /**
     * All four collections start empty; nothing is tracked until a create, start, increment, set
     * or addPair call.
     */
    public TrackingSummaryImpl(String tag) {
        mTag = tag;
        mTimers = Maps.newMap();
        mCounters = Maps.newMap();
        mFlags = Maps.newMap();
        mPairs = Maps.newMap();
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public AnalyticsTimer getTimer(String tag) {
        return mTimers.get(tag);
    }

    @Override
    public AnalyticsCounter getCounter(String tag) {
        // Returns the concrete AnalyticsCounter, which addCounters needs for its bucketed count,
        // or null when the tag was never created.
        return mCounters.get(tag);
    }

    @Override
    public Flag getFlag(String tag) {
        return mFlags.get(tag);
    }

    @Override
    public void createTimer(String... tags) {
        // Re-creating an existing tag discards its old timer and any time it held.
        for (String tag : tags) {
            AnalyticsTimer timer = new AnalyticsTimer(tag);
            mTimers.put(tag, timer);
        }
    }

    @Override
    public void startTimer(String... tags) {
        for (String tag : tags) {
            AnalyticsTimer timer = getTimer(tag);
            if (timer == null) {
            timer = new AnalyticsTimer(tag);
                mTimers.put(tag, timer);
            }
            timer.start();
        }
    }

    @Override
    public void stopTimer(String... tags) {
        for(String tag : tags) {
            AnalyticsTimer timer = getTimer(tag);
            if (timer == null) {
                // Unlike startTimer, stopping never creates a timer; tags earlier in the list have
                // already been stopped when this throws.
                throw new RuntimeException("No timer started for given tag.");
            }
            timer.stop();
        }
    }

    @Override
    public void stopAllTimers() {
        // Stops every timer in the map, including ones that were created but never started.
        for (Timer timer : mTimers.values()) {
            timer.stop();
        }
    }

    @Override
    public void createCounter(String... tags) {
        for (String tag : tags) {
            AnalyticsCounter counter = new AnalyticsCounter(tag);
            mCounters.put(tag, counter);
        }
    }

    @Override
    public void incrementCounter(String... tags) {
        for (String tag : tags) {
            AnalyticsCounter counter = getCounter(tag);
            if (counter == null) {
                counter = new AnalyticsCounter(tag);
                mCounters.put(tag, counter);
            }
            counter.increment();
        }
    }

    @Override
    public void decrementCounter(String... tags) {
        for (String tag : tags) {
            Counter counter = getCounter(tag);
            if (counter == null) {
                // Decrementing never creates a counter, unlike incrementCounter and setCounter.
                throw new RuntimeException("No counter started for given tag.");
            }
            counter.decrement();
        }
    }

    @Override
    public void setCounter(String tag, int count) {
        // Creates the counter if needed, then overwrites its count; for example, setCounter with
        // tag T and 5 leaves T at 5 whatever it held before.
        AnalyticsCounter counter = getCounter(tag);
        if (counter == null) {
            counter = new AnalyticsCounter(tag);
            mCounters.put(tag, counter);
        }
        counter.setCount(count);
    }

    @Override
    public void createFlag(String... tags) {
        for (String tag : tags) {
            Flag flag = new Flag(tag);
            mFlags.put(tag, flag);
        }
    }

    @Override
    public void setFlag(String... tags) {
        for (String tag : tags) {
            Flag flag = getFlag(tag);
            if (flag == null) {
                flag = new Flag(tag);
                mFlags.put(tag, flag);
            }
            flag.set();
        }
    }

    @Override
    public void clearFlag(String... tags) {
        for (String tag : tags) {
            Flag flag = getFlag(tag);
            if (flag == null) {
                throw new RuntimeException("No flag created for given tag " + tag);
            }
            flag.clear();
        }
    }

    @Override
    public void addPair(NameValuePair pair) {
        // An existing pair with the same name keeps its object and takes the new value, so the
        // stored pair is the first one added under that name; a null pair throws at getName.
        NameValuePair pairHack = getPair(pair.getName());
        if (pairHack !=null)
            pairHack.setValue(pair.getValue());
        else
            mPairs.put(pair.getName(), pair);
    }

    @Override
    public NameValuePair getPair(String name) {
        return mPairs.get(name);
    }

    /** Adds all of the pairs that have been added to this summary to the given map. */
    private void addPairs(Map<String, String> map) {
        for (NameValuePair pair : mPairs.values()) {
            // Pairs are keyed by their name, so each one yields one entry named after it.
            map.put(pair.getName(), pair.getValue());
        }
    }

    /**
     * Serializes the state of all flags associated with this tracking summary.
     * @param map the map of entries to push to analytics for this tracking instance.
     */
    private void addFlags(Map<String, String> map) {
        for (Flag flag : mFlags.values()) {
            // One entry per flag, keyed by its tag and valued by the flag's toString.
            map.put(flag.getTag(), flag.toString());
        }
    }

    /**
     * Serializes the state of all counters associated with this tracking summary.
     * @param map the map of entries to push to analytics for this tracking instance.
     */
    private void addCounters(Map<String, String> map) {
        for (AnalyticsCounter counter : mCounters.values()) {
            // Each counter yields two keys; a counter tagged Video Pause Count with count 3 writes
            // Video Pause Count Raw = 3 as well as Video Pause Count Bucketed.
            map.put(counter.getTag() + " Raw", String.valueOf(counter.getCount()));
            map.put(counter.getTag() + " Bucketed", counter.getBucketedCount());
        }
    }

    /**
     * Serializes the timer information.
     * @param map the map to add the serialized timers to.
     */
    private void addTimers(Map<String, String> map) {
        for (AnalyticsTimer timer : mTimers.values()) {
            // Uses the same Raw/Bucketed scheme as counters, with the time in seconds; the bucket
            // comes from the static AnalyticsTimer.getBucketedTime.
            map.put(timer.getTag() + " Raw", String.valueOf(timer.getTimeSeconds()));
            map.put(timer.getTag() + " Bucketed", AnalyticsTimer.getBucketedTime(timer.getTimeSeconds()));
        }
    }

    @Override
    public void setCurrentAppSection(String currentAppSection) {
        // A null or empty section is recorded as No Section; through addPair, the new value
        // replaces any earlier section.
        if (TextUtils.isEmpty(currentAppSection)) {
            currentAppSection ="No Section";
        }
        addPair(new NameValuePair(TrackingSummary.NVP_CURRENT_APP_SECTION, currentAppSection));
    }

    @Override
    public Map<String, String> getSummaryMap() {
        Map<String, String> entries = Maps.newMap();
        // A later writer wins on a shared key, so a pair named like a timer's Raw key would
        // replace that timer's entry; the map is built anew on each call.
        addTimers(entries);
        addCounters(entries);
        addFlags(entries);
        addPairs(entries);
        return entries;
    }

}
