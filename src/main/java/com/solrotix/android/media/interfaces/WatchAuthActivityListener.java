package com.solrotix.android.media.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.share.Share;
import com.solrotix.watchespn.sdk.Airing;

/**
 * Defines the interface needed to perform Watch Authentication.
 */
public interface WatchAuthActivityListener extends AuthTransactionCompletedListener {

    /**
     * Gets an intent to the preferred Player Activity
     */
    Intent getPlayerIntent(Activity activity, boolean isFreePreview, boolean usingProvider, String channelId,
                           Airing currentAiring, boolean isPlaying, boolean isMute, OnAirElement currentElement,
                           Share onAirShare);

    /**
     * On Watch Authentication login starting
     */
    void onAuthActivityStarting(String watchAuthBrandKey, String iconUrl);

    /**
     * Watch Sdk Login Complete Listener
     */
    boolean onWatchAuthLoginComplete(Activity activity, boolean isLiveStream, boolean usingGoogleCast, String watchMessage,
                                     Intent intent, boolean openedByWatchLink, boolean isDebugMode, MediaData data,
                                     boolean usingFreePreview);

    /**
     * Watch Sdk reInitialize Callback, initializes the Watch sdk
     */
    void reInitializeWatchSdk();

    /**
     * Watch Sdk Authentication, performs IP address login
     */
    void performWatchIpLogin(WatchEspnManager.AuthCallback authListener);

    /**
     * Watch Sdk Authentication, performs provider login
     */
    void performWatchProviderLogin(WebView wvAuth, WatchEspnManager.AuthCallback authListener,
                                   Activity displayActivity, boolean isIpOrLocationProvider);

    /**
     * Launches the watch activity for the given airing.
     */
    void launchWatchIntent(Context context, Airing currentAiring, boolean usingProvider,
                           boolean usingFreePreview, String tveProvider, OnAirElement onAirElement, String onAirFullEnvironmentUrl);

    /**
     * On Watch Authentication activity finish listener
     */
    void onWatchAuthActivityFinishing(Activity activity);

    /**
     * On Watch Authentication activity back press listener
     */
    void onWatchAuthActivityBackPress(Activity activity);

    /**
     * On Watch Authentication init error
     */
    String getWatchErrorString();

    /**
     * On client clicking external link
     */
    void onOpenExternalUrl(Activity activity, String url);

    /**
     * Called when preparing the user interface for an auth transaction
     *
     * @param isLive whether the stream is live
     * @return whether free preview is allowed
     */
    boolean isFreePreviewAllowed(boolean isLive);
}
