/*
 * Keeps one summary's analytics state in four tag-keyed maps (timers, counters, flags and
 * name-value pairs) plus a reported flag, and flattens them into a single string map through
 * getSummaryMap. The create methods for timers, counters and flags put a fresh object under each
 * tag, replacing any existing one. Most mutators instead create a missing entry on first use.
 * decrementCounter and clearFlag throw RuntimeException for a tag that was never created. The
 * constructor is protected, so a concrete subclass is needed to get an instance.
 */
package com.solrotix.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.solrotix.analytics.data.AnalyticsCounter;
import com.solrotix.analytics.data.AnalyticsTimer;
import com.solrotix.analytics.data.Counter;
import com.solrotix.analytics.data.Flag;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.analytics.data.Timer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Skeletal implementation of a {@link TrackingSummary}. This class provides the parts of
 * {@link TrackingSummary}s that
 * are common to the analytics distributions. Each distribution will extend from
 * this base implementation allowing
 * it to provide common methods for managing the {@link TrackingSummary}.
 */
public abstract class TrackingSummaryImpl implements TrackingSummary {

    private static final String TAG = TrackingSummaryImpl.class.getSimpleName();

    /**
     * A summary whose tag equals this constant is not given an initial app-section pair by the
     * constructor.
     */
    private static final String KOCHAVA_APP_SUMMARY = "KochavaAppSummary";

    private final String mTag;
    private final Map<String, AnalyticsTimer> mTimers;
    private final Map<String, AnalyticsCounter> mCounters;
    private final Map<String, Flag> mFlags;
    private final Map<String, NameValuePair> mPairs;
    private boolean mReported;

    /**
     * Placeholder value that createPair gives every new pair; YES and NO below are the values
     * setPair writes for true and false.
     */
    private final String NOT_APPLICABLE = "Not Applicable";
    private final String YES = "YES";
    private final String NO = "NO";

    /**
     * Constructor for TrackingSummary.
     *
     * @param tag Tag programmatically used to identify this session.
     * @param appSection Initial section value in the application.
     */
    protected TrackingSummaryImpl(String tag, String appSection) {
        // The maps must exist before setCurrentAppSection runs below, because it stores through
        // addPair into mPairs and would fail on a null map.
        mTimers = new HashMap<String, AnalyticsTimer>();
        mCounters = new HashMap<String, AnalyticsCounter>();
        mFlags = new HashMap<String, Flag>();
        mPairs = new HashMap<String, NameValuePair>();

        mTag = tag;

        // A summary with an empty or null tag, or with the constant tag, starts with no section
        // pair until setCurrentAppSection is called.
        if (!TextUtils.isEmpty(mTag) && !mTag.equals(KOCHAVA_APP_SUMMARY)) {
            setCurrentAppSection(appSection);
        }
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

    /**
     * Replaces any timer already under the tag, so its accumulated time is lost.
     */
    @Override
    public void createTimer(String... tags) {
        for (String tag : tags) {
            AnalyticsTimer timer = new AnalyticsTimer(tag);
            mTimers.put(tag, timer);
        }
    }


    @Override
    public void createTimer(boolean doNoBucket,String... tags) {
        for (String tag : tags) {
            AnalyticsTimer timer = new AnalyticsTimer(tag);
            timer.setIsBucketingDisabled(doNoBucket);
            mTimers.put(tag, timer);
        }
    }

    @Override
    public void createTimer(long[] bucketIntervals,long[] bucketValues, String... tags){
        // Bucket intervals and values are not applied to the created timers.
        for (String tag : tags) {
            AnalyticsTimer timer = new AnalyticsTimer(tag);
            mTimers.put(tag, timer);
        }
    }

    /**
     * Starting an unknown tag creates the timer first, so callers need not call createTimer
     * beforehand.
     */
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

    /**
     * An unknown tag is only logged; the remaining tags are still stopped.
     */
    @Override
    public void stopTimer(String... tags) {
        for (String tag : tags) {
            AnalyticsTimer timer = getTimer(tag);
            if (timer != null) {
                timer.stop();
            } else {
                Log.w(TAG, "No timer started for given tag.");
            }
        }
    }

    @Override
    public void stopAllTimers() {
        for (Timer timer : mTimers.values()) {
            if (timer != null) {
                timer.stop();
            }
        }
    }

    /**
     * As with timers, an existing counter under the tag is replaced and its count starts over.
     */
    @Override
    public void createCounter(String... tags) {
        for (String tag : tags) {
            AnalyticsCounter counter = new AnalyticsCounter(tag);
            mCounters.put(tag, counter);
        }
    }
    
    @Override
    public void createCounter(boolean doNoBucket,String... tags) {
        for (String tag : tags) {
            AnalyticsCounter counter = new AnalyticsCounter(tag);
            counter.setIsBucketingDisabled(doNoBucket);
            mCounters.put(tag, counter);
        }
    }

    @Override
    public void createCounter(boolean doNoBucket,boolean doNoRaw,String... tags) {
        for (String tag : tags) {
            AnalyticsCounter counter = new AnalyticsCounter(tag);
            counter.setIsBucketingDisabled(doNoBucket);
            counter.setIsRawDisabled(doNoRaw);
            mCounters.put(tag, counter);
        }
    }

    /**
     * A missing counter is created and then incremented, so a first call on a new tag yields a
     * count of 1 if a new AnalyticsCounter starts at 0.
     */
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

    /**
     * Unlike incrementCounter, a missing tag throws; earlier tags in the same call have already
     * been decremented, so decrementCounter("a", "b") with only "a" created lowers "a" and then
     * throws.
     */
    @Override
    public void decrementCounter(String... tags) {
        for (String tag : tags) {
            Counter counter = getCounter(tag);
            if (counter != null) {
                counter.decrement();
            } else {
                throw new RuntimeException("No counter started for given tag.");
            }
        }
    }

    @Override
    public void setCounter(String tag, int count) {
        AnalyticsCounter counter = getCounter(tag);

        if (counter == null) {
            counter = new AnalyticsCounter(tag);
            mCounters.put(tag,counter);
        }

        counter.setCount(count);
    }

    /**
     * Reads the count, adds and writes it back. For example, a count of 5 with amountToAdd -2
     * becomes 3. The int sum wraps on overflow.
     */
    @Override
    public void updateCounter(String tag, int amountToAdd) {
        AnalyticsCounter counter = getCounter(tag);

        if (counter == null) {
            counter = new AnalyticsCounter(tag);
            mCounters.put(tag,counter);
        }

        counter.setCount(counter.getCount() + amountToAdd);
    }

    @Override
    public void createFlag(String... tags) {
        for (String tag : tags) {
            Flag flag = new Flag(tag);
            mFlags.put(tag, flag);
        }
    }

    /**
     * A missing flag is created before being set, mirroring startTimer.
     */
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

    /**
     * Goes through addPair, so an existing pair keeps its object but has its value reset to the
     * placeholder.
     */
    @Override
    public void createPair(String... tags) {
        for(String tag : tags) {
            NameValuePair nvp = new NameValuePair(tag,NOT_APPLICABLE);
            addPair(nvp);
        }
    }

    /**
     * Records the boolean as the string YES or NO, updating the pair in place if the name already
     * exists.
     */
    @Override
    public void setPair(String tag, boolean value) {
        String mValue = value ? YES : NO;
        NameValuePair nvp = new NameValuePair(tag,mValue);
        addPair(nvp);
    }

    @Override
    public void removeFlag(String... tags) {
        for (String tag : tags) {
            mFlags.remove(tag);
        }
    }

    /**
     * A missing tag throws after earlier tags in the call have already been cleared.
     */
    @Override
    public void clearFlag(String... tags) {
        for (String tag : tags) {
            Flag flag = getFlag(tag);
            if (flag != null) {
                flag.clear();
            } else {
                throw new RuntimeException("No flag created for given tag " + tag);
            }
        }
    }

    /**
     * When a pair with the same name exists, only its value is copied, so the stored object stays
     * the one first added and the passed object is dropped.
     */
    @Override
    public void addPair(NameValuePair nvp) {
        NameValuePair pair = getPair(nvp.getName());
        if(pair != null) {
            pair.setValue(nvp.getValue());
        } else {
            mPairs.put(nvp.getName(), nvp);
        }
    }

    /**
     * Removal matches on the name alone; the value of the passed pair is ignored.
     */
    @Override
    public void removePair(NameValuePair nvp) {
        if (mPairs.containsKey(nvp.getName())) {
            mPairs.remove(nvp.getName());
        }
    }

    @Override
    public NameValuePair getPair(String tag) {
        return mPairs.get(tag);
    }

    @Override
    public void setReported() {
        mReported = true;
    }

    @Override
    public boolean isReported() {
        return mReported;
    }

    private void addPairs(final Map<String, String> map) {
        NameValuePair nvp;
        for (Iterator i = mPairs.values().iterator(); i.hasNext();) {
            nvp = (NameValuePair)i.next();
            map.put(nvp.getName(),nvp.getValue());
        }
    }

    private void addFlags(Map<String, String> map) {
        Flag flag;
        for(Iterator i = mFlags.values().iterator(); i.hasNext();) {
            flag = (Flag) i.next();
            map.put(flag.getTag(), flag.toString());
        }
    }

    /**
     * Output keys depend on the two switches. With only bucketing disabled, the raw count goes
     * under the plain tag. With only raw disabled, the bucketed string goes under the plain tag.
     * With neither disabled, "Clicks" yields "Clicks Raw" and "Clicks Bucketed". With both
     * disabled, the counter writes nothing.
     */
    private void addCounters(final Map<String, String> map) {
        AnalyticsCounter counter;
        for(Iterator i = mCounters.values().iterator(); i.hasNext();) {
            counter = (AnalyticsCounter) i.next();
            if (counter.isBucketingDisabled() && !counter.isRawDisabled()) {
                map.put(counter.getTag(), String.valueOf(counter.getCount()));
            } else if (!counter.isBucketingDisabled() && counter.isRawDisabled()) { // Raw count is disabled, bucketing is not
                map.put(counter.getTag(), counter.getBucketedCount());
            } else if (!counter.isBucketingDisabled() && !counter.isRawDisabled()) {
                map.put(counter.getTag() + " Raw", String.valueOf(counter.getCount()));
                map.put(counter.getTag() + " Bucketed", counter.getBucketedCount());
            }
        }
    }

    /**
     * Timers have no raw switch, so a bucketed timer always writes both suffixed keys. Its
     * bucketed text is computed with null intervals and values.
     */
    private void addTimers(final Map<String, String> map) {
        AnalyticsTimer timer;
        for(Iterator i = mTimers.values().iterator(); i.hasNext();) {
            timer = (AnalyticsTimer)i.next();
            if (timer.isBucketingDisabled()) {
                map.put(timer.getTag(), String.valueOf(timer.getTimeSeconds()));
            } else {
                map.put(timer.getTag() + " Raw", String.valueOf(timer.getTimeSeconds()));
                map.put(timer.getTag() + " Bucketed", AnalyticsTimer.getBucketedTime(timer.getTimeSeconds(),null,null));
            }
        }
    }


    /**
     * A null or empty section is stored as "No Section". A later call updates the same pair in
     * place through addPair.
     */
    public void setCurrentAppSection(String section){
        String value = TextUtils.isEmpty(section)? "No Section": section;
        NameValuePair nvp = new NameValuePair(NVP_CURRENT_APP_SECTION,value);
        addPair(nvp);
    }

    /**
     * Groups are written in this order into one map, so a flag or pair whose key equals an earlier
     * timer or counter key overwrites that entry.
     */
    public Map<String,String> getSummaryMap() {
        Map<String, String> map = new HashMap<String, String>();
        addTimers(map);
        addCounters(map);
        addFlags(map);
        addPairs(map);
        return map;
    }

    /**
     * Returns the pair with the given name, or a new pair with that name if none exists.
     *
     * @param key Name of the pair.
     * @return Never null.
     */
    public NameValuePair getNullSafePair(String key) {
        // The new pair for a missing key is not stored in mPairs, so changes to it appear in
        // getSummaryMap only after it is passed to addPair.
        NameValuePair pairs = mPairs.get(key);

        if (pairs != null) {
        	return pairs;
        }
        else {
        	return new NameValuePair(key);
        }
    }
}
