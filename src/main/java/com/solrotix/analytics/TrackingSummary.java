package com.solrotix.analytics;

import com.solrotix.analytics.data.AnalyticsTimer;
import com.solrotix.analytics.data.Counter;
import com.solrotix.analytics.data.Flag;
import com.solrotix.analytics.data.NameValuePair;

import java.util.Map;

/**
 * Model for creating a common API for all app share summary objects. This will provide
 * a common interface for TrackingSummary implementations used by different app shares to keep
 * track of the necessary data.
 */
public interface TrackingSummary {

    /**
     * Pair name under which setCurrentAppSection stores the current section, so it appears as a
     * key in getSummaryMap.
     */
    public static final String NVP_CURRENT_APP_SECTION = "Current Section in App";

    /**
     * Used by SummaryManager as the default registry key for this summary.
     */
    public String getTag();

    /**
     * Returns the timer created or started under this tag, or null if there is none.
     */
    public AnalyticsTimer getTimer(String tag);

    /**
     * Stores the section as a name value pair under NVP_CURRENT_APP_SECTION, replacing any earlier
     * value.
     */
    public void setCurrentAppSection(String section);

    /**
     * Returns the counter created or updated under this tag, or null if there is none.
     */
    public Counter getCounter(String tag);

    /**
     * Returns the flag created or set under this tag, or null if there is none.
     */
    public Flag getFlag(String tag);

    /**
     * Initializes a timer object to be tracked with the given tag. Timer is not started by this function.
     * Timers maintain accumulated time throughout the lifetime of the object.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createTimer(String... tags);

    /**
     * Initializes a timer object to be tracked with the given tag. Timer is not started by this function.
     *
     * Timers maintain accumulated time throughout the lifetime of the object.
     * @param doNoBucket True to disable bucketing for the created timers.
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createTimer(boolean doNoBucket,String... tags);

    /**
     * Initializes a timer object to be tracked with the given tag. Timer is not started by this function.
     *
     * @param bucketIntervals Bucket intervals for the created timers.
     * @param bucketValues Bucket values for the created timers.
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createTimer(long[] bucketIntervals,long[] bucketValues, String... tags);

    /**
     * startTime a timer with the given tag.
     *
     * @param tags Tags associated with a pre created timers.
     */
    public void startTimer(String... tags);

    /**
     * Stop the timer with the given tag.
     *
     * @param tags Tags to identify uniquely managed timers within a summary.
     */
    public void stopTimer(String... tags);

    /**
     * Stops all ongoing timers
     */
    public void stopAllTimers();

    /**
     * Initializes a counter object to be tracked with the given tag. Counter is not started by this function.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createCounter(String... tags);
    
    /**
     * Initializes a counter object to be tracked with the given tag. Counter is not started by this function.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createCounter(boolean doNoBucket,String... tags);

    /**
     * Initializes a counter object to be tracked with the given tag. Counter is not started by this function.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createCounter(boolean doNoBucket,boolean doNoRaw,String... tags);

    /**
     * Increments the value for the specified counter by 1.
     *
     * @param tags Tags associated with pre-created counters.
     */
    public void incrementCounter(String... tags);
    
    /**
     * Decrements the value for the specified counter by 1.
     *
     * @param tags Tags associated with pre-created counters.
     */
    public void decrementCounter(String... tags);

    /**
     * Sets the value for the specified counter.
     *
     * @param tag Tag used to identify pre-created counter.
     * @param count Value to set counter to.
     */
    public void setCounter(String tag, int count);

    /**
     * Adds the given amount to the current counter value.
     *
     * @param tag Tag used to identify counter to update.
     * @param amountToAdd Positive or negative value to add.
     */
    public void updateCounter(String tag, int amountToAdd);

    /**
     * Initializes a flag object to be tracked with the given tag. Flags are not started by this function.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createFlag(String... tags);
    
    /**
     * Initializes a NameValuePair object to be tracked with the given tag.
     *
     * @param tags Tags for the unique objects to track for this summary.
     */
    public void createPair(String...tags);

    /**
     * Set flag with the given tag.
     *
     * @param tags Tags associated with the unique objects in this summary.
     */
    public void setFlag(String... tags);

    /**
     *
     * @param tags Removes created flags for given tags.
     */
    public void removeFlag(String... tags);

    /**
     *
     * @param tags Clears created flags for given tags.
     */
    public void clearFlag(String... tags);

    /**
     * Adds a Name Value Pair to the Summary.
     *
     * @param nvp Name Value Pair to add.
     */
    public void addPair(NameValuePair nvp);

    /**
     * Removes a Name Value Pair from the summary.
     * @param nvp Name Value Pair whose name identifies the pair to remove.
     */
    public  void removePair(NameValuePair nvp );

    /**
     * Returns a Name Value Pair.
     * @param tag Name of the pair.
     * @return The pair with the given name, or null if none exists.
     */
    public NameValuePair getPair(String tag);

    /**
     * Stores the boolean as a name value pair under tag, replacing the value of any pair with that
     * name.
     */
    public void setPair(String tag, boolean value);

    /**
     * Set summary as reported for hit tracking and avoiding duplicate hits.
     */
    public void setReported();

    /**
     * Check whether the summary was already reported prior to it terminating.
     *
     * @return True if summary has already been reported.
     */
    public boolean isReported();

    /**
     * Convert all the stored data into a nice key, value string map.
     *
     * @return Formatted map of all the data stored in the summary.
     */
    public Map<String, String> getSummaryMap();
}
