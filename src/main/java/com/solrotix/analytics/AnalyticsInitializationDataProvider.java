package com.solrotix.analytics;

import android.content.Context;

import java.util.List;

/**
 * Provides data required for initializing Analytics libraries.
 */
public interface AnalyticsInitializationDataProvider {
    /**
     * Returns the Omniture channel.
     *
     * @return the Omniture channel.
     */
    String getOmnitureChannel();

    /**
     * Checks whether location services are enabled.
     *
     * @return {@code true} if location services are enabled; otherwise {@code false}.
     */
    boolean isLocationServiceEnabled();

    /**
     * Checks if the user is signed in.
     *
     * @return {@code true} is the user is signed in; otherwise {@code false}.
     */
    boolean isLoggedIn();

    /**
     * Checks whether logging is enabled for this application.
     *
     * @return {@code true} if logging is enabled; otherwise {@code false}.
     */
    boolean isLoggingEnabled();

    /**
     * Checks whether the user is a premium user.
     *
     * @return {@code true} if the user is premium; otherwise {@code false}.
     */
    boolean isPremiumUser();

    /**
     * Returns the SWID associated with the current user.
     *
     * @return the SWID of the current user.
     */
    String getSwid();

    /**
     * Returns the user's current authentication status.
     *
     * @return the user's current authentication status.
     */
    String getAuthenticationStatus();

    /**
     * Returns the user's current login type.
     *
     * @return the user's current login type.
     */
    String getLoginType();

    /**
     * Checks whether the user has favorites.
     *
     * @return {@code true} if the user has favorites; otherwise {@code false}.
     */
    boolean hasFavorites();

    /**
     * Returns the network bucket.
     *
     * @return the network bucket.
     */
    String getNetworkBucket();

    /**
     * Returns whether HTTPS is enabled.
     *
     * @return {@code true} if HTTPS is enabled; otherwise {@code false}.
     */
    boolean isHttpsEnabled();

    /**
     * Returns the site.
     *
     * @return the site.
     */
    String getSite();

    /**
     * Returns the launch mechanism.
     *
     * @return the launch mechanism.
     */
    String getLaunchMechanism(Context context);

    /**
     * Sets the custom dimensions specified for the app.
     *
     * @param customDimensions the custom dimensions specified for the app.
     */
    void setCustomDimensions(String[] customDimensions);

    /**
     * Returns the custom dimensions specified for the app.
     *
     * @return the custom dimensions specified for the app.
     */
    String[] getCustomDimensions();

    /**
     * Returns the current active edition for the app.
     *
     * @return the current active edition for the app.
     */
    String getCurrentEdition();

    /**
     * Returns the OOM entitlement status of the user.
     *
     * @return the OOM entitlement status of the user.
     */
    String getOOMEntitlementStatus();

    /**
     * Returns the ESPN+ entitlement status of the user.
     *
     * @return the ESPN+ entitlement status of the user.
     */
    String getEPlusEntitlementStatus();

    /**
     * Returns the TVE entitlement status of the user.
     *
     * @return the TVE entitlement status of the user.
     */
    String getTVEEntitlementStatus();

    /**
     * Returns the free trial status of the user.
     *
     * @return the free trial status of the user.
     */
    String getFreeTrialStatus();

    /**
     * Returns the TVE authentication status of the user.
     *
     * @return the TVE authentication status of the user.
     */
    String getTVEAuthenticationStatus();

    /**
     * Returns the performance year.
     *
     * @return the performance year.
     */
    int getPerformanceYear();

    /**
     * Returns the performance animation score.
     *
     * @return the performance animation score.
     */
    String getPerformanceAnimationScore();

    /**
     * Returns the time remaining percentage.
     *
     * @return the time remaining percentage.
     */
    String getTimeRemainingPercentage();

    /**
     * Returns the autoplay setting.
     *
     * @return the autoplay setting.
     */
    String getAutoplaySetting();

    /**
     * Returns the Omniture app name.
     */
    String getOmnitureAppName();

    /**
     * Returns the unique Nielsen App ID.
     *
     * @return the unique Nielsen App ID.
     */
    String getNielsenAudioAppId();

    /**
     * Returns the unique Nielsen Static App ID.
     *
     * @return Nielsen Static App ID.
     */
    String getNielsenStaticAppId();

    /**
     * Returns the SF code being passed to Nielsen for audio.
     *
     * @return the SF code being passed to Nielsen for audio.
     */
    String getNielsenAudioSFCode();

    /**
     * Returns the SF code being passed to Nielsen for static content.
     *
     * @return the SF code being passed to Nielsen for static content.
     */
    String getNielsenStaticSFCode();

    /**
     * Returns the vc id to be used at Nielsen.
     *
     * @return the vc id to be used.
     */
    String getNielsenStaticVcId();

    /**
     * Returns the Site ID set up with MelsaLix.
     *
     * @return the Site ID set up with MelsaLix.
     */
    String getMelsaLixSiteId();

    /**
     * Returns whether or not the user is a Fantasy app user.
     *
     * @return whether or not the user is a Fantasy app user.
     */
    boolean isFantasyAppUser();

    /**
     * Returns whether or not the user plays Fantasy Games.
     *
     * @return whether or not the user plays Fantasy Games.
     */
    boolean doesUserPlayFantasy();

    /**
     * Returns whether the user has alert preferences; the result is not read by any module shown
     * here.
     */
    boolean hasAlertPrefs();

    /**
     * Returns the number of favorite teams; not read by the modules shown here.
     */
    int getFavoriteTeamTotal();

    /**
     * Returns the number of favorite podcasts; not read by the modules shown here.
     */
    int getFavoritePodcastTotal();

    /**
     * Returns the number of favorite leagues; not read by the modules shown here.
     */
    int getFavoriteLeagueTotal();

    /**
     * Returns the total number of favorites, which hasFavorites() describes only as a yes/no flag.
     */
    int getTotalFavorites();

    /**
     * Returns the visitor ID for the current user.
     */
    String getVisitorId();

    /**
     * Returns the Google advertising ID of the device.
     */
    String getGoogleAdvertisingID();

    /**
     * Returns the testing key for the app.
     */
    String getTestingKey();

    /**
     * Returns the current language; MelsaLix's LanguageCode field is filled from
     * getCurrentEdition() instead.
     */
    String getCurrentLanguage();

    /**
     * Returns extra custom dimensions beyond those set through setCustomDimensions(String[]).
     */
    List<String> getExtraCustomDimensions();

    /**
     * Returns whether the app is currently casting with Chromecast.
     */
    boolean isChromecasting();

    /**
     * Returns whether the app is running in split-screen mode.
     */
    boolean isInSplitScreen();
}
