/*
 * Declares the keys and calls for a per-article analytics summary: string keys for name-value
 * pairs, three flags and one timer, plus one setter or timer call for each key. The fields are
 * implicitly public static final constants, so implementations and callers share the same key
 * strings.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummary;

public interface ArticleTrackingSummary extends TrackingSummary {
    String TAG = "article_summary";

    // Name-Value Pair Keys
    String NVP_ARTICLE_IDENTIFIER = "Article Identifier";
    String NVP_SECTION = "Current Section in App";
    String NVP_SPORT = "Sport";
    String NVP_LEAGUE = "League";
    String NVP_PERCENTAGE_READ = "Percentage Read";
    String NVP_COLUMNIST = "Columnist";
    String NVP_ARTICLE_PLACEMENT = "Placement";
    String NVP_NAV_METHOD = "Nav Method";

    // Flag Keys
    String FLAG_HAS_IMAGE = "Has Image";
    String FLAG_HAS_VIDEO = "Has Video";
    String FLAG_VIEWED_EMBEDDED_VIDEO = "Viewed Embedded Video";

    // Timer keys
    String TIMER_DURATION = "Duration";

    /**
     * Start and stop work as a pair on the single Duration timer, with start coming before stop
     * for one article view.
     */
    void startArticleViewTimer();

    void stopArticleViewTimer();

    void setHasImage();

    void setHasVideo();

    void setViewedEmbeddedVideo();

    void setNavigationMethod(String navigationMethod);

    void setArticleIdentifier(String articleIdentifier);

    void setAppSection(String appSection);

    void setArticleSport(String sport);

    void setArticleLeague(String league);

    void setArticlePlacement(String articlePlacement);

    void setColumnist(String columnist);

    void setPercentageRead(String percentageRead);
}
