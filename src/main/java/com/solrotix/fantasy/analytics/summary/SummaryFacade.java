/*
 * Static entry points that create, look up and report analytics summaries held by the
 * SummaryManager singleton, each under a string key: fixed keys for the paywall, IAP and session
 * summaries, and one article_summary:<id> key per article. Starting a paywall or IAP summary first
 * reports any summary already held under that key. Reporting stops management, stamps the current
 * sport and hands the summary to AnalyticsFacade. Getters pass NullTrackingSummary.INSTANCE as the
 * default value. The counter and flag methods go through getActiveMainActivitySummary and act only
 * when it returns a summary.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.SummaryManager;
import com.solrotix.analytics.TrackingSummary;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.analytics.MainActivityType;
import com.solrotix.fantasy.analytics.TabType;
import com.solrotix.vod.analytics.VideoTrackingSummary;

import java.util.Collection;

public class SummaryFacade
{
    public static PaywallSummary startPaywallSummary(String paywallEntryPoint, String sourcePageType)
    {
        // Reporting first stops and sends a paywall summary left from an earlier entry point
        // before this one starts. If the lookup below still finds a summary, that one is returned
        // and both arguments go unused.
        reportPaywallSummary();
        PaywallSummary summary = (PaywallSummary)SummaryManager.getInstance().nullFailGetSummary("Paywall Summary");
        if (summary == null)
        {
            summary = new PaywallSummaryImpl("Paywall Summary", paywallEntryPoint, sourcePageType);
            SummaryManager.getInstance().startManaging(summary);
        }
        return summary;
    }

    public static PaywallSummary getPaywallSummary()
    {
        // NullTrackingSummary.INSTANCE is the default value handed to the manager for when no
        // summary is held under this key.
        return (PaywallSummary)SummaryManager.getInstance().getSummary("Paywall Summary",NullTrackingSummary.INSTANCE);
    }

    public static void reportPaywallSummary()
    {
        PaywallSummary summary = (PaywallSummary)SummaryManager.getInstance().nullFailGetSummary("Paywall Summary");
        if (summary != null)
        {
            // Management is stopped before tracking. setCurrentSection runs before
            // trackPaywallSummary so that the summary sent carries the current sport, and it is
            // marked reported only after tracking.
            SummaryManager.getInstance().stopManaging(summary);
            setCurrentSection(summary);
            AnalyticsFacade.trackPaywallSummary(summary);
            summary.setReported();
        }
    }

    public static void reportVideoSummary()
    {
        Collection<TrackingSummary> summaries = SummaryManager.getInstance().getAllSummaries();
        if (summaries != null)
        {
            // Only video summaries are tracked here, and this method does not stop managing them.
            for (TrackingSummary summary : summaries)
            {
                if (summary instanceof VideoTrackingSummary)
                {
                    AnalyticsFacade.trackVideoSummary((VideoTrackingSummary)summary);
                }
            }
        }
    }

    public static IAPSummary startIAPSummary(String productId)
    {
        // Follows the same order as startPaywallSummary: any IAP summary still held is reported
        // first, and productId is used only when a new summary is created.
        reportIAPSummary();
        IAPSummary summary = (IAPSummary)SummaryManager.getInstance().nullFailGetSummary("IAP Summary");
        if (summary == null)
        {
            summary = new IAPSummaryImpl("IAP Summary", productId);
            SummaryManager.getInstance().startManaging(summary);
        }
        return summary;
    }

    public static IAPSummary getIAPSummary()
    {
        return (IAPSummary)SummaryManager.getInstance().getSummary("IAP Summary",NullTrackingSummary.INSTANCE);
    }

    public static void reportIAPSummary()
    {
        IAPSummary summary = (IAPSummary)SummaryManager.getInstance().nullFailGetSummary("IAP Summary");
        if (summary != null)
        {
            SummaryManager.getInstance().stopManaging(summary);
            setCurrentSection(summary);
            AnalyticsFacade.trackIAPSummary(summary);
            summary.setReported();
        }
    }

    private static void setCurrentSection(TrackingSummary summary)
    {
        // When no AnalyticsDataProvider instance exists, the summary's section is left unchanged.
        if (AnalyticsDataProvider.getInstance() != null)
        {
            summary.setCurrentAppSection(AnalyticsDataProvider.getInstance().getCurrentSport());
        }
    }

    public static ArticleTrackingSummary getArticleSummary(String articleId)
    {
        String key = getTagForArticle(articleId);
        // Looks up by the per-article key and, on a miss, creates and registers a summary, so a
        // second call with the same id finds the one the first call registered while it is still
        // managed.
        TrackingSummary summary = SummaryManager.getInstance().nullFailGetSummary(key);
        if (summary == null)
        {
            summary = new ArticleTrackingSummaryImpl(key);
            SummaryManager.getInstance().startManaging(summary);
        }
        return (ArticleTrackingSummary)summary;
    }

    public static void reportArticleSummary(String articleId)
    {
        ArticleTrackingSummary articleTrackingSummary = getArticleSummary(articleId);
        if (articleTrackingSummary != null)
        {
            // Unlike the paywall and IAP reports, no current section is set and setReported is not
            // called here.
            SummaryManager.getInstance().stopManaging(articleTrackingSummary);
            AnalyticsFacade.trackArticleSummary(articleTrackingSummary);
        }
    }

    private static String getTagForArticle(String articleId)
    {
        // Example: article id 42 gives the key article_summary:42. reportAllArticleSummaries
        // matches on the article_summary prefix of this key.
        return "article_summary" + ":" + articleId;
    }

    public static void reportAllArticleSummaries()
    {
        Collection<TrackingSummary> articleSummaries = SummaryManager.getInstance().getSummariesWithPartialTag("article_summary");
        for (TrackingSummary summary : articleSummaries)
        {
            SummaryManager.getInstance().stopManaging(summary);
            if (summary instanceof ArticleTrackingSummary)
            {
                AnalyticsFacade.trackArticleSummary((ArticleTrackingSummary) summary);
            }

            // Counts one article view for every summary matched by the prefix, including any that
            // is not an ArticleTrackingSummary.
            incrementArticleViewCount();
        }
    }

    public static SessionTrackingSummary startSessionSummary()
    {
        // Creates a new summary on every call and does not report an earlier one held under
        // session_summary.
        SessionTrackingSummary summary = new SessionTrackingSummaryImpl("session_summary");
        SummaryManager.getInstance().startManaging(summary);
        return summary;
    }

    public static SessionTrackingSummary getSessionSummary()
    {
        return (SessionTrackingSummary)SummaryManager.getInstance().getSummary("session_summary",NullTrackingSummary.INSTANCE);
    }

    public static void reportSessionSummary()
    {
        SessionTrackingSummary summary = getSessionSummary();
        if (summary != null)
        {
            SummaryManager.getInstance().stopManaging(summary);
            AnalyticsFacade.trackSessionSummary(summary);
        }
    }

    // No main activity type currently has an active summary.
    private static MainActivityTrackingSummary getActiveMainActivitySummary()
    {
        switch (MainActivityType.UNKNOWN)
        {
            default:
                break;
        }
        return null;
    }

    public static void updateCurrentScrollPercentage(TabType tabType, String percentage)
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            // A tab type without a case here leaves the summary unchanged.
            switch (tabType)
            {
                case NEWS:
                    activeSummary.setNewsScrollPercentage(percentage);
                    break;
                case SCORES:
                    activeSummary.setScoresScrollPercentage(percentage);
                    break;
                case NOW:
                    activeSummary.setNowScrollPercentage(percentage);
                    break;
            }
        }
    }

    public static void incrementArticleViewCount()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.incrementArticlesViewed();
        }
    }

    public static void incrementGameViewCount()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.incrementScoresPageViewed();
        }
    }

    public static void setEnabledAlerts()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.setEnabledAlerts();
        }
    }

    public static void setDidReplyToTweet()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.setRepliedToTweet();
        }
    }

    public static void setDidFavoriteTweet()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.setFavoritedTweet();
        }
    }

    public static void setDidRetweet()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.setDidRetweet();
        }
    }

    public static void setDidShareTweet()
    {
        MainActivityTrackingSummary activeSummary = getActiveMainActivitySummary();
        if (activeSummary != null)
        {
            activeSummary.setSharedTweet();
        }
    }

    public static void reportAllSummaries()
    {
        // Reports article summaries first, then IAP, paywall and video summaries. The session
        // summary is not included and is reported only through reportSessionSummary.
        reportAllArticleSummaries();
        reportIAPSummary();
        reportPaywallSummary();
        reportVideoSummary();
    }
}
