package com.solrotix.fantasy.analytics.summary;

import com.solrotix.fantasy.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.analytics.summary.data.Counter;
import com.solrotix.fantasy.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;

import java.util.Map;

/**
 * Defines an interface for tracking a number of disparate, but related events in time: timers, counters, flags and
 * name value pairs that together form a summary map.
 *
 */
public interface TrackingSummary {
    // Standardized name value pair for tracking the current section of the app
    String NVP_CURRENT_APP_SECTION = "Current Section in App";

    /**
     * Get the Analytics Summary Tag
     *
     * @return the tag
     */
    public String getTag();

    /**
     * Get Full Summary Map
     *
     * @return the summary map
     */
    public Map<String, String> getSummaryMap();

    /**
     * Create a timer with the given tag.
     *
     * @param tag any tag you'd like.
     */
    public void createTimer(String... tag);

    /**
     * Start one or more timers.
     *
     * @param tag The tags for the timers being started, or created and started
     */
    public void startTimer(String... tag);

    /**
     * Stop one or more timers.
     *
     * @param tag the tag you created with.
     * @throws RuntimeException if the tag isn't found.
     */
    public void stopTimer(String... tag);

    /**
     * Get timer instance from the summary map.
     *
     * @param tag the timer tag.
     * @return the timer instance in the map
     */
    public AnalyticsTimer getTimer(String tag);

    /**
     * Stop all the timers.
     */
    public void stopAllTimers();

    /**
     * Create a counter with the given tag.
     *
     * @param tag any tag you'd like.
     */
    public void createCounter(String... tag);

    /**
     * Increment the existing count, or if the counter wasn't alive it will be created and incremented.
     *
     * @param tag the tag
     */
    public void incrementCounter(String... tag);

    /**
     * Counterpart of incrementCounter that throws RuntimeException when no counter exists for a
     * tag.
     */
    public void decrementCounter(String... tag);

    /**
     * Counter method to allow rollup to override values. Setting counters can over ride the incrementCounter method and
     * reset a counter. Using this to 'set' a counter that's not been incremented can be dangerous to subsequent
     * increments.
     *
     * @param tag   The tag
     * @param count the value to set the counter to
     */
    public void setCounter(String tag, int count);

    /**
     * Get counter instance from the summary map.
     *
     * @param tag the counter tag.
     * @return the counter instance in the map
     */
    public Counter getCounter(String tag);

    /**
     * Create a flag with the given tag.
     *
     * @param tag any tag you'd like.
     */
    public void createFlag(String... tag);

    /**
     * Set a flag, creating it if needed.
     *
     * @param tag the flag to set
     */
    public void setFlag(String... tag);

    /**
     * Clear a flag.
     *
     * @param tag the flag to clear
     */
    public void clearFlag(String... tag);

    /**
     * Return a flag instance.
     *
     * @param tag the flag tag
     * @return the tagged flag
     */
    public Flag getFlag(String tag);

    /**
     * Adds a or replaces an existing name value pair.
     *
     * @param nvp the nvp to add
     */
    public void addPair(NameValuePair nvp);

    /**
     * Get a Name Value Pair
     *
     * @param name The name of the NVP
     * @return The name value pair if it exists.
     */
    public NameValuePair getPair(String name);

    /**
     * The current section or location within the app.
     *
     * @param currentAppSection Current Section in App
     */
    public void setCurrentAppSection(String currentAppSection);
}
