/*
 * Records one article view as a tracking summary. The constructor registers the Duration timer and
 * three flags, then seeds every name-value key with a placeholder. Each setter replaces blank
 * input with a placeholder before passing the pair to the inherited addPair. Callers fill in real
 * values through the setters and wrap the view in the start and stop timer calls.
 */
package com.solrotix.fantasy.analytics.summary;

import android.text.TextUtils;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;

public class ArticleTrackingSummaryImpl extends TrackingSummaryImpl implements ArticleTrackingSummary {

    /**
     * Calls each setter with null so every pair key gets its fallback text from the start; a later
     * setter call passes a new pair with the same key to addPair.
     */
    public ArticleTrackingSummaryImpl(String toTrack) {
        super(toTrack, null);
        createTimer(new String[]{TIMER_DURATION});
        createFlag(FLAG_HAS_IMAGE, FLAG_HAS_VIDEO, FLAG_VIEWED_EMBEDDED_VIDEO);
        setNavigationMethod(null);
        setArticleIdentifier(null);
        setAppSection(null);
        setArticleSport(null);
        setArticleLeague(null);
        setArticlePlacement(null);
        setColumnist(null);
        setPercentageRead(null);
    }

    @Override
    public void setNavigationMethod(String navigationMethod) {
        // TextUtils.isEmpty is true for both null and "", so either input gives the placeholder.
        // For example, setNavigationMethod(null) adds ("Nav Method", "Unknown Nav Method"). Every
        // setter below follows this pattern with its own text.
        if (TextUtils.isEmpty(navigationMethod)) {
            navigationMethod = "Unknown Nav Method";
        }
        addPair(new NameValuePair(NVP_NAV_METHOD, navigationMethod));
    }

    @Override
    public void setArticleIdentifier(String articleIdentifier) {
        if (TextUtils.isEmpty(articleIdentifier)) {
            articleIdentifier = "Unknown Article Identifier";
        }
        addPair(new NameValuePair(NVP_ARTICLE_IDENTIFIER, articleIdentifier));
    }

    @Override
    public void setAppSection(String appSection) {
        if (TextUtils.isEmpty(appSection)) {
            appSection = "Unknown App Section";
        }
        addPair(new NameValuePair(NVP_SECTION, appSection));
    }

    @Override
    public void setArticleSport(String sport) {
        if (TextUtils.isEmpty(sport)) {
            sport = "Unknown Article Sport";
        }
        addPair(new NameValuePair(NVP_SPORT, sport));
    }

    @Override
    public void setArticleLeague(String league) {
        if (TextUtils.isEmpty(league)) {
            league = "Unknown Article League";
        }
        addPair(new NameValuePair(NVP_LEAGUE, league));
    }

    @Override
    public void setArticlePlacement(String articlePlacement) {
        if (TextUtils.isEmpty(articlePlacement)) {
            articlePlacement = "Unknown Article Placement";
        }
        addPair(new NameValuePair(NVP_ARTICLE_PLACEMENT, articlePlacement));
    }

    @Override
    public void setColumnist(String columnist) {
        if (TextUtils.isEmpty(columnist)) {
            columnist = "Unknown Columnist";
        }
        addPair(new NameValuePair(NVP_COLUMNIST, columnist));
    }

    @Override
    public void setPercentageRead(String percentageRead) {
        if (TextUtils.isEmpty(percentageRead)) {
            // The fallback here is "Not Read" rather than an "Unknown" label, so
            // setPercentageRead("") records ("Percentage Read", "Not Read").
            percentageRead = "Not Read";
        }
        addPair(new NameValuePair(NVP_PERCENTAGE_READ, percentageRead));
    }

    @Override
    public void startArticleViewTimer() {
        startTimer(TIMER_DURATION);
    }

    @Override
    public void stopArticleViewTimer() {
        stopTimer(TIMER_DURATION);
    }

    /**
     * Flags carry no value; these calls only set the flags created in the constructor.
     */
    @Override
    public void setHasImage() {
        setFlag(FLAG_HAS_IMAGE);
    }

    @Override
    public void setHasVideo() {
        setFlag(FLAG_HAS_VIDEO);
    }

    @Override
    public void setViewedEmbeddedVideo() {
        setFlag(FLAG_VIEWED_EMBEDDED_VIDEO);
    }
}
