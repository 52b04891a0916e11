/*
 * Collects one main-screen session's analytics. The constructor registers every counter, flag and
 * timer key from the interface and seeds the four pair keys. After that, each method forwards to
 * one inherited counter, flag, timer or pair call with a single fixed key. Pair setters swap null
 * or empty input for a placeholder, so no pair is added with a blank value.
 */
package com.solrotix.fantasy.analytics.summary;

import android.text.TextUtils;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;

public class MainActivityTrackingSummaryImpl extends TrackingSummaryImpl implements MainActivityTrackingSummary {

    public MainActivityTrackingSummaryImpl(String toTrack) {
        super(toTrack, null);
        // Lists all nine counter keys, matching the nine increment methods; every key an increment
        // method uses comes from this list.
        createCounter(new String[]{COUNTER_NEWS_ADS_VIEWED, COUNTER_NOW_ADS_VIEWED, COUNTER_SCORES_ADS_VIEWED, COUNTER_NUMBER_ARTICLES_VIEWED,
                COUNTER_NUMBER_VIDEOS_VIEWED, COUNTER_SCORES_PAGES_VIEWED,
                COUNTER_NEWS_VIEWS, COUNTER_NOW_VIEWS, COUNTER_SCORES_VIEWS});
        // All eight flags, and on the next call all four timers, are created here, one key for
        // each flag or start/stop pair.
        createFlag(FLAG_DID_FAVORTE_TWEET, FLAG_DID_REPLY_TO_TWEET, FLAG_DID_RETWEET,
                FLAG_DID_SHARE_TWEET, FLAG_ENABLED_ALERTS, FLAG_VIEWED_NEWS, FLAG_VIEWED_NOW, FLAG_VIEWED_SCORES);
        createTimer(new String[]{TIMER_TIME_SPENT_NEWS, TIMER_TIME_SPENT_NOW, TIMER_TIME_SPENT_SCORES, TIMER_TOTAL_TIME});

        // Seeds the pairs by calling the setters with null. This gives "Unknown Previous Screen"
        // and "0 Percent" for each scroll key before any real value arrives.
        setPreviousScreen(null);
        setNewsScrollPercentage(null);
        setNowScrollPercentage(null);
        setScoresScrollPercentage(null);
    }

    @Override
    public void setPreviousScreen(String previousScreen) {
        // isEmpty covers both null and "", so setPreviousScreen(null) adds ("Previous Screen",
        // "Unknown Previous Screen").
        if (TextUtils.isEmpty(previousScreen)) {
            previousScreen = "Unknown Previous Screen";
        }
        addPair(new NameValuePair(NVP_PREVIOUS_SCREEN, previousScreen));
    }

    @Override
    public void incrementScoresPageViewed() {
        incrementCounter(COUNTER_SCORES_PAGES_VIEWED);
    }

    @Override
    public void incrementNowAdsViewed() {
        incrementCounter(COUNTER_NOW_ADS_VIEWED);
    }

    @Override
    public void incrementArticlesViewed() {
        incrementCounter(COUNTER_NUMBER_ARTICLES_VIEWED);
    }

    @Override
    public void incrementVideosViewed() {
        incrementCounter(COUNTER_NUMBER_VIDEOS_VIEWED);
    }

    // Flag methods
    @Override
    public void setEnabledAlerts() {
        // Flag setters take no argument and only set the flag; nothing in this class clears one.
        setFlag(FLAG_ENABLED_ALERTS);
    }

    @Override
    public void setRepliedToTweet() {
        setFlag(FLAG_DID_REPLY_TO_TWEET);
    }

    @Override
    public void setFavoritedTweet() {
        setFlag(FLAG_DID_FAVORTE_TWEET);
    }

    @Override
    public void setDidRetweet() {
        setFlag(FLAG_DID_RETWEET);
    }

    @Override
    public void setSharedTweet() {
        setFlag(FLAG_DID_SHARE_TWEET);
    }

    @Override
    public void setViewedScores() {
        setFlag(FLAG_VIEWED_SCORES);
    }

    @Override
    public void setViewedNews() {
        setFlag(FLAG_VIEWED_NEWS);
    }

    @Override
    public void setViewedNow() {
        setFlag(FLAG_VIEWED_NOW);
    }


    // Timer methods
    @Override
    public void startTotalTimer() {
        // Total time uses its own timer key, so the tab timer methods never start or stop it;
        // callers drive the two kinds separately.
        startTimer(TIMER_TOTAL_TIME);
    }

    @Override
    public void stopTotalTimer() {
        stopTimer(TIMER_TOTAL_TIME);
    }

    @Override
    public void startScoresTimer() {
        startTimer(TIMER_TIME_SPENT_SCORES);
    }

    @Override
    public void stopScoresTimer() {
        stopTimer(TIMER_TIME_SPENT_SCORES);
    }

    @Override
    public void startNewsTimer() {
        startTimer(TIMER_TIME_SPENT_NEWS);
    }

    @Override
    public void stopNewsTimer() {
        stopTimer(TIMER_TIME_SPENT_NEWS);
    }

    @Override
    public void startNowTimer() {
        startTimer(TIMER_TIME_SPENT_NOW);
    }

    @Override
    public void stopNowTimer() {
        stopTimer(TIMER_TIME_SPENT_NOW);
    }

    @Override
    public void incrementNewsAdsViewed() {
        incrementCounter(COUNTER_NEWS_ADS_VIEWED);
    }

    @Override
    public void incrementScoresAdsViewed() {
        incrementCounter(COUNTER_SCORES_ADS_VIEWED);
    }

    @Override
    public void setScoresScrollPercentage(String scoresScrollPercentage) {
        // Uses the same blank check as the other setters, with "0 Percent" as the fallback. For
        // example, setScoresScrollPercentage("") adds ("Scores Scroll Percentage Bucketed", "0
        // Percent").
        if (TextUtils.isEmpty(scoresScrollPercentage)) {
            scoresScrollPercentage = "0 Percent";
        }
        addPair(new NameValuePair(NVP_SCORES_SCROLL_PERCENTAGE,
                scoresScrollPercentage));
    }

    @Override
    public void setNewsScrollPercentage(String newsScrollPercentage) {
        if (TextUtils.isEmpty(newsScrollPercentage)) {
            newsScrollPercentage = "0 Percent";
        }
        addPair(new NameValuePair(NVP_NEWS_SCROLL_PERCENTAGE, newsScrollPercentage));
    }

    @Override
    public void setNowScrollPercentage(String nowScrollPercentage) {
        if (TextUtils.isEmpty(nowScrollPercentage)) {
            nowScrollPercentage = "0 Percent";
        }
        addPair(new NameValuePair(NVP_NOW_SCROLL_PERCENTAGE, nowScrollPercentage));
    }

    @Override
    public void incrementNowViews() {
        // The three view counters are separate from the three Viewed flags. These counters
        // increment on every call, while setViewedNews and the other Viewed setters only set a
        // flag.
        incrementCounter(COUNTER_NOW_VIEWS);
    }

    @Override
    public void incrementNewsViews() {
        incrementCounter(COUNTER_NEWS_VIEWS);
    }

    @Override
    public void incrementScoresViews() {
        incrementCounter(COUNTER_SCORES_VIEWS);
    }
}
