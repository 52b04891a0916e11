/*
 * Provides a do-nothing summary that satisfies six summary interfaces at once, so code holding any
 * of them can be given one shared object instead of null. Every override here has an empty body or
 * returns null, so calls record nothing. Only methods inherited unchanged from TrackingSummaryImpl
 * keep their base behaviour.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.vod.analytics.VideoTrackingSummary;

/**
 * ArticleTrackingSummary, SessionTrackingSummary, PaywallSummary and IAPSummary each declare a TAG
 * constant. An unqualified TAG inside this class would be ambiguous and fail to compile, so name
 * the interface, as in PaywallSummary.TAG.
 */
public class NullTrackingSummary extends TrackingSummaryImpl
        implements ArticleTrackingSummary, MainActivityTrackingSummary, SessionTrackingSummary, VideoTrackingSummary, PaywallSummary, IAPSummary {
    /**
     * The single shared instance is created when the class loads, and the private constructor
     * keeps it the only one.
     */
    public static final NullTrackingSummary INSTANCE = new NullTrackingSummary("null");

    /**
     * Passes the tracked name "null" and a null second argument straight to the base constructor,
     * and registers no counters, flags, timers or pairs.
     */
    private NullTrackingSummary(String toTrack) {
        super(toTrack, null);
    }

    /**
     * Article methods: each body is empty, so values, flags and the Duration timer are all
     * ignored.
     */
    @Override
    public void setNavigationMethod(String navigationMethod) {

    }

    @Override
    public void setArticleIdentifier(String articleIdentifier) {

    }

    @Override
    public void setAppSection(String appSection) {

    }

    @Override
    public void setArticleSport(String sport) {

    }

    @Override
    public void setArticleLeague(String league) {

    }

    @Override
    public void setArticlePlacement(String articlePlacement) {

    }

    @Override
    public void setColumnist(String columnist) {

    }

    @Override
    public void setPercentageRead(String percentageRead) {

    }

    @Override
    public void startArticleViewTimer() {

    }

    @Override
    public void stopArticleViewTimer() {

    }

    @Override
    public void setHasImage() {

    }

    @Override
    public void setHasVideo() {

    }

    @Override
    public void setViewedEmbeddedVideo() {

    }

    /**
     * The empty main-screen counter, flag, timer and scroll methods follow. They cover every
     * method of MainActivityTrackingSummary except setPreviousScreen, which appears further down.
     */
    @Override
    public void incrementArticlesViewed() {

    }

    @Override
    public void setEnabledAlerts() {

    }

    @Override
    public void setRepliedToTweet() {

    }

    @Override
    public void setFavoritedTweet() {

    }

    @Override
    public void setDidRetweet() {

    }

    @Override
    public void setSharedTweet() {

    }

    @Override
    public void setViewedScores() {

    }

    @Override
    public void setViewedNews() {

    }

    @Override
    public void setViewedNow() {

    }



    @Override
    public void startNewsTimer() {

    }

    @Override
    public void stopNewsTimer() {

    }

    @Override
    public void startNowTimer() {

    }

    @Override
    public void stopNowTimer() {

    }

    @Override
    public void startScoresTimer() {

    }

    @Override
    public void stopScoresTimer() {

    }

    @Override
    public void setNewsScrollPercentage(String newsScrollPercentage) {

    }

    @Override
    public void setScoresScrollPercentage(String scoresScrollPercentage) {

    }

    @Override
    public void setNowScrollPercentage(String nowScrollPercentage) {

    }

    @Override
    public void incrementNowViews() {

    }

    @Override
    public void incrementNewsViews() {

    }

    @Override
    public void incrementScoresViews() {

    }

    @Override
    public void incrementVideosViewed() {

    }

    @Override
    public void incrementNewsAdsViewed() {

    }

    @Override
    public void incrementNowAdsViewed() {

    }

    @Override
    public void incrementScoresAdsViewed() {

    }

    @Override
    public void startTotalTimer() {

    }

    @Override
    public void stopTotalTimer() {

    }

    @Override
    public void incrementScoresPageViewed() {

    }

    /**
     * setGameId and the video setters that follow are overrides not declared in the article, main,
     * session, paywall or purchase interfaces. Like the rest, they ignore their arguments,
     * including the int and Boolean ones.
     */
    @Override
    public void setGameId(String gameId) {

    }

    @Override
    public void setDidUseVolumeButton() {

    }

    @Override
    public void setDidDoubleTapForward(Boolean forward10s) {

    }

    @Override
    public void setDidDoubleTapBackward(Boolean back10s) {

    }

    @Override
    public void setOrientationChangedFlag() {

    }

    @Override
    public void setVideoCompletedFlag() {

    }

    @Override
    public void setWasPersonalized() {

    }

    @Override
    public void setPlayLocation(String playLocation) {

    }

    @Override
    public void setScreen(String screen) {

    }

    @Override
    public void startTimeWatchedTimer() {

    }

    @Override
    public void setPlayerOrientation(String orientation, boolean landscapeSwipeAllowed) {

    }

    @Override
    public void setPreroll() {

    }

    @Override
    public void incrementVideoScrubCount() {

    }

    @Override
    public void incrementVideoPauseCount() {

    }

    /**
     * The seconds argument is dropped, so no watched time is recorded.
     */
    @Override
    public void stopTimeWatchedTimer(int seconds) {

    }

    @Override
    public void startTimeInlineTimer() {

    }

    @Override
    public void stopTimeInlineTimer() {

    }

    @Override
    public void setDisplayType(String displayType) {

    }

    @Override
    public void setWasBreakingNews(String wasBreakingNews) {

    }

    @Override
    public void setDidEnterVideoPlayer(String videoPlayer) {

    }

    /**
     * These getters return null rather than a default string. A caller reading sport, placement,
     * play location, carousel placement, screen or start type from this object must handle null.
     */
    @Override
    public String getSportName() {
        return null;
    }

    @Override
    public void setSportName(String sportName) {

    }

    @Override
    public void setLeagueName(String name) {

    }

    @Override
    public void setPlaylist(String playlistName) {

    }

    @Override
    public void setGameState(String state) {

    }

    @Override
    public void setVideoTitle(String videoTitle) {

    }

    @Override
    public void setGameType(String gameType) {

    }

    @Override
    public void setUnfade() {

    }

    @Override
    public void setWasCurated(String wasCurated) {

    }

    @Override
    public void setRuleName(String ruleName) {

    }

    @Override
    public void setFlagVideoSkipped() {

    }

    @Override
    public void setVideoIdentifier(String videoId) {

    }

    @Override
    public void setVideoTypeDetail(String videoTypeDetail) {

    }

    @Override
    public void setShare(String share) {

    }

    @Override
    public void setVideoLengthSeconds(int videoLengthSeconds) {

    }

    /**
     * The paired setters, such as setPlacement, are empty, so getPlacement stays null even after a
     * value is set.
     */
    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public String getPlayLocation() {
        return null;
    }

    @Override
    public String getCarouselPlacement() {
        return null;
    }

    @Override
    public void setPlacement(String placement) {

    }

    @Override
    public void setCarouselPlacement(String location) {

    }

    @Override
    public void setCoverageType(String type) {

    }

    @Override
    public void setVideoPlacement(String placement) {

    }

    @Override
    public void setCollectionType(String collectionType) {

    }

    @Override
    public void setReferringApp(String app) {

    }

    @Override
    public void setHomeScreenVideoType(String carouselPosition) {

    }

    @Override
    public String getScreen() {
        return null;
    }

    /**
     * The only SessionTrackingSummary methods; both are empty, so no Time Spent timer runs.
     */
    @Override
    public void startTimeSpentTimer() {

    }

    @Override
    public void stopTimeSpentTimer() {

    }

    @Override
    public String getVideoStartType() {
        return null;
    }

    @Override
    public void setVideoStartType(String videoStartType) {

    }

    /**
     * Satisfies MainActivityTrackingSummary.setPreviousScreen. No pair is added, so there is no
     * "Unknown Previous Screen" placeholder either.
     */
    @Override
    public void setPreviousScreen(String previousScreen) {

    }

    @Override
    public void startBuffingTimer() {

    }

    @Override
    public void stopBufferingTimer() {

    }

    /**
     * Purchase summary flags and values; each body is empty.
     */
    @Override
    public void setDidRestorePurchase() {

    }

    @Override
    public void setDidConfirmPurchase() {

    }

    /**
     * One method satisfies both IAPSummary.setProductName and PaywallSummary.setProductName,
     * because the signatures match.
     */
    @Override
    public void setProductName(String product) {

    }

    /**
     * Likewise serves setProducts for both the paywall and purchase interfaces.
     */
    @Override
    public void setProducts(String products) {

    }

    @Override
    public void setDidLinkAccount(String didLinkAccount) {

    }

    @Override
    public void setDidPurchaseSuccessfully() {

    }

    /**
     * Paywall attempt flags, all ignored.
     */
    @Override
    public void setDidAttemptPurchase() {

    }

    @Override
    public void setDidAttemptRestore() {

    }

    @Override
    public void setDidAttemptOneIdLogin() {

    }

    /**
     * Empty like every other override, so the values a caller passes to these last methods leave
     * no trace.
     */
    @Override
    public void setDidBackground() {

    }

    @Override
    public void setContentScore(String percentCustomized) {

    }

    @Override
    public void setExitMethod(String method) {

    }
}
