/*
 * Holds four tag-keyed maps, for timers, counters, flags and name value pairs, for one summary,
 * and flattens them into a single string map for reporting. The create methods replace any
 * existing entry with a fresh one. Start, increment, set and setCounter create an entry when it is
 * missing, while stopTimer, decrementCounter and clearFlag throw RuntimeException for an unknown
 * tag. getSummaryMap writes timers, then counters, flags and pairs into one map, so a later kind
 * overwrites an earlier one with a matching key.
 */
package com.solrotix.fantasy.analytics.summary;

import android.text.TextUtils;

import com.solrotix.fantasy.analytics.summary.data.AnalyticsCounter;
import com.solrotix.fantasy.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.analytics.summary.data.Counter;
import com.solrotix.fantasy.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.lm.analytics.summary.data.Timer;
import com.solrotix.fantasy.util.Maps;

import java.util.Map;

/**
 * Implementation of the {@link com.solrotix.fantasy.analytics.summary.TrackingSummary TrackingSummary} interface
 *
 */
public class TrackingSummaryImpl implements TrackingSummary {
    private final Map<String, AnalyticsTimer> mTimers;
    private final Map<String, AnalyticsCounter> mCounters;
    private final Map<String, Flag> mFlags;
    private final Map<String, NameValuePair> mPairs;

    /**
     * Key under which SummaryManager registers and looks up this summary.
     */
    private final String mTag;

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
        return mCounters.get(tag);
    }

    @Override
    public Flag getFlag(String tag) {
        return mFlags.get(tag);
    }

    @Override
    public void createTimer(String... tags) {
        for (String tag : tags) {
            AnalyticsTimer timer = new AnalyticsTimer(tag);
            mTimers.put(tag, timer);
        }
    }

    @Override
    public void startTimer(String... tags) {

        // An unknown tag gets a new timer before start, so startTimer works without createTimer.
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
        for (String tag : tags) {
            AnalyticsTimer timer = getTimer(tag);
            if (timer == null) {
                // Unlike startTimer, a missing tag is an error; with several tags, the timers
                // before the missing one are already stopped.
                throw new RuntimeException("No timer started for given tag.");
            }

            timer.stop();
        }
    }

    @Override
    public void stopAllTimers() {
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
            // A missing counter is created first, so the first increment of a new tag starts from
            // a fresh counter.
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
                // Decrement never creates a counter; earlier tags in the same call are already
                // decremented when this throws.
                throw new RuntimeException("No counter started for given tag.");
            }
            counter.decrement();
        }
    }

    @Override
    public void setCounter(String tag, int count) {
        // Overwrites an existing counter's count, or creates the counter and then sets it.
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
                // Clearing an unknown flag throws, whereas setFlag would create it.
                throw new RuntimeException("No flag created for given tag " + tag);
            }
            flag.clear();
        }
    }

    @Override
    public void addPair(NameValuePair nvp) {
        // When the name already exists, the stored pair's value is updated in place and the passed
        // object is not kept.
        NameValuePair pair = getPair(nvp.getName());

        if (pair != null) {
            pair.setValue(nvp.getValue());
        } else {

            mPairs.put(nvp.getName(), nvp);
        }
    }

    @Override
    public NameValuePair getPair(String name) {
        return mPairs.get(name);
    }

    private void addPairs(Map<String, String> x) {
        for (NameValuePair pair : mPairs.values()) {
            x.put(pair.getName(), pair.getValue());
        }
    }

    private void addFlags(Map<String, String> x) {
        for (Flag flag : mFlags.values()) {
            x.put(flag.getTag(), flag.toString());
        }
    }

    private void addCounters(Map<String, String> x) {
        for (AnalyticsCounter counter : mCounters.values()) {
            // Each counter yields two keys. For example, "Video Pause Count" with count 3 gives
            // "Video Pause Count Raw" = "3" plus a "Video Pause Count Bucketed" entry from
            // getBucketedCount.
            x.put(counter.getTag() + " Raw", String.valueOf(counter.getCount()));
            x.put(counter.getTag() + " Bucketed", counter.getBucketedCount());
        }
    }

    private void addTimers(Map<String, String> x) {
        for (AnalyticsTimer timer : mTimers.values()) {
            x.put(timer.getTag() + " Raw", String.valueOf(timer.getTimeSeconds()));
            // The bucketed text comes from getBucketedTime applied to the same seconds as the raw
            // entry.
            x.put(timer.getTag() + " Bucketed", AnalyticsTimer.getBucketedTime(timer.getTimeSeconds()));
        }
    }

    @Override
    public void setCurrentAppSection(String currentAppSection) {
        // A null or empty section becomes "No Section"; setting it again updates the existing pair
        // through addPair.
        currentAppSection = TextUtils.isEmpty(currentAppSection) ? "No Section" : currentAppSection;

        addPair(new NameValuePair(NVP_CURRENT_APP_SECTION, currentAppSection));
    }

    @Override
    public Map<String, String> getSummaryMap() {
        // A new map is built on each call, so callers can change it without affecting this
        // summary.
        Map<String, String> x = Maps.newMap();

        addTimers(x);
        addCounters(x);
        addFlags(x);
        // Pairs go in last, so they win over any timer, counter or flag key with the same text.
        addPairs(x);

        return x;
    }
}
