/*
 * Declares the main screen's summary for three tabs, Scores, News and Now. It holds a
 * previous-screen pair and a bucketed scroll depth for each tab, counters for views, ads,
 * articles, videos and game pages, flags for alerts, post interactions and tab visits, and timers
 * for total time and time per tab. The fields are constants shared with the implementation.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummary;

public interface MainActivityTrackingSummary extends TrackingSummary {
    // Name-Value Pair keys
    String NVP_PREVIOUS_SCREEN = "Previous Screen";
    /**
     * Scroll depth values are strings, not numbers; the implementation records "0 Percent" when
     * one is blank.
     */
    String NVP_SCORES_SCROLL_PERCENTAGE = "Scores Scroll Percentage Bucketed";
    String NVP_NEWS_SCROLL_PERCENTAGE = "News Scroll Percentage Bucketed";
    String NVP_NOW_SCROLL_PERCENTAGE = "Now Scroll Percentage Bucketed";

    // Counter keys
    String COUNTER_NEWS_ADS_VIEWED = "News Ads Viewed";
    String COUNTER_NOW_ADS_VIEWED = "Now Ads Viewed";
    String COUNTER_SCORES_ADS_VIEWED = "Scores Ads Viewed";
    String COUNTER_NUMBER_ARTICLES_VIEWED = "Number of Articles Viewed";
    String COUNTER_NUMBER_VIDEOS_VIEWED = "Number of Videos Viewed";
    String COUNTER_SCORES_PAGES_VIEWED = "Number of Game Detail Pages Viewed";
    String COUNTER_NEWS_VIEWS = "News Views";
    String COUNTER_NOW_VIEWS = "Now Views";
    String COUNTER_SCORES_VIEWS = "Scores Views";


    // Flag keys
    String FLAG_ENABLED_ALERTS = "Enabled Alerts";
    String FLAG_DID_REPLY_TO_TWEET = "Did Reply";
    String FLAG_DID_FAVORTE_TWEET = "Did Favorite";
    String FLAG_DID_RETWEET = "Did Retweet";
    String FLAG_DID_SHARE_TWEET = "Did Share";
    String FLAG_VIEWED_NEWS = "Viewed News";
    String FLAG_VIEWED_NOW = "Viewed Now";
    String FLAG_VIEWED_SCORES = "Viewed Scores";

    // Timers keys
    String TIMER_TOTAL_TIME = "Total Time Spent";
    String TIMER_TIME_SPENT_NEWS = "Time Spent on News";
    String TIMER_TIME_SPENT_NOW = "Time Spent on Now";
    String TIMER_TIME_SPENT_SCORES = "Time Spent on Scores";


    void setPreviousScreen(String previousScreen);

    // Counter methods
    void incrementScoresPageViewed();

    void incrementScoresViews();

    void incrementNowViews();

    void incrementNewsViews();

    void incrementNewsAdsViewed();

    void incrementNowAdsViewed();

    void incrementScoresAdsViewed();

    void incrementArticlesViewed();

    void incrementVideosViewed();

    // Flag methods
    void setEnabledAlerts();

    void setRepliedToTweet();

    void setFavoritedTweet();

    void setDidRetweet();

    void setSharedTweet();

    void setViewedNews();

    void setViewedScores();

    void setViewedNow();

    // Timer methods
    void startTotalTimer();

    void stopTotalTimer();

    void startNewsTimer();

    void stopNewsTimer();

    void startNowTimer();

    void stopNowTimer();

    void startScoresTimer();

    void stopScoresTimer();

    void setNewsScrollPercentage(String newsScrollPercentage);

    void setScoresScrollPercentage(String scoresScrollPercentage);

    void setNowScrollPercentage(String nowScrollPercentage);
}
