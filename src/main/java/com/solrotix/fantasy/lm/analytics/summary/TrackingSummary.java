package com.solrotix.fantasy.lm.analytics.summary;

import com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.lm.analytics.summary.data.Counter;
import com.solrotix.fantasy.lm.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;

import java.util.Map;

/**
 * Collects timers, counters, flags and name/value pairs under one tag and flattens them into one
 * string map for an analytics event. Every create, start or set method takes varargs, so several
 * tags can be handled in one call.
 */
public interface TrackingSummary {

        /**
         * The pair name that setCurrentAppSection writes; it matches
         * AbsAnalyticsConst.KEY_CURRENT_SECTION.
         */
        String NVP_CURRENT_APP_SECTION = "Current Section in App";
    /** Retrieve the tag of this summary. */
    String getTag();

    /** Create a timer that can be used to measure a period of time */
    void createTimer(String... tag);

    /**
     * Starts the timer defined by the tag.
     * @param tag the unique representation of a section for which we are computing time.
     */
    void startTimer(String... tag);

    /**
     * Stops the timer defined by the tag.
     * @param tag the unique representation of a section for which we are computing time.
     */
    void stopTimer(String... tag);

    /**
     * Stops all timers that have been created.
     */
    void stopAllTimers();

    /**
     * Create a counter of the given tag.
     * @param tag the unique representation of a section for which we are counting items.
     */
    void createCounter(String... tag);

    /**
     * Increments the counter by 1. Creates the counter if not already existing.
     * @param tag the unique representation of a section for which we are counting items.
     */
    void incrementCounter(String... tag);

    /**
     * Decrements the counter by 1. Throws an exception if the counter does not exist.
     * @param tag the unique representation of a section for which we are counting items.
     */
    void decrementCounter(String... tag);

    /**
     * Get the count for the given tag. Will return null if not exists.
     * @param tag the tag to find the counter for.
     */
    Counter getCounter(String tag);

    /**
     * Set the count for the given tag.
     * @param tag the tag to find the counter for.
     * @param count the new count for the tagged counter.
     */
    void setCounter(String tag, int count);

    /**
     * Get the timer for the given tag.
     * @param tag the tag to find the timer for.
     * @return the found timer, or null if not created.
     */
    AnalyticsTimer getTimer(String tag);

    /**
     * Create a flag associated with this tag.
     * @param tag the unique representation of a section in the event.
     */
    void createFlag(String... tag);

    /**
     * Set the value of the flag associated with this tag to true.
     * @param tag the unique representation of a section in the event.
     */
    void setFlag(String... tag);

    /**
     * Set the value of the flag associated with this tag to false.
     * @param tag the unique representation of a section in the event.
     */
    void clearFlag(String... tag);

    /**
     * Gets the Flag stored.
     * @param tag the tag for which a Flag was set or cleared.
     */
    Flag getFlag(String tag);

    /**
     * Add a constant name/value pair that will be added to the tracked event.
     * @param nvp the pair to add.
     */
    void addPair(NameValuePair nvp);

    /**
     * Get the name value pair associated with the name.
     * @return the found pair, or null if not created.
     */
    NameValuePair getPair(String name);

    /**
     * Records the current section of the app in the summary.
     * @param currentAppSection the value of the current app section.
     */
    void setCurrentAppSection(String currentAppSection);

    /** Convert the state of the tracking to a non serialized map. */
    Map<String, String> getSummaryMap();

}
