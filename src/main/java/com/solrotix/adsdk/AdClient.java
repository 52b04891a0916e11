package com.solrotix.adsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Random;

/**
 * Used to create an AdView to be displayed.
 */
public class AdClient {

    private static final String TAG = "AdClient";

    /**
     * Arguments in order: key, size, ordinal, language.
     */
    static final String DOUBLE_CLICK_BASE = "http://ad.doubleclick.net/NETWORK_ID_PLACEHOLDER/adx/%1$s" +
            "app=APP_NAME_PLACEHOLDER;dcmt=text/xml;sz=%2$s;ord=%3$s;lang=%4$s";
    static final String CRBLM_GET = "http://tracking.example/log?srvc=sz&guid=%1$s&a=100";
    static final String HTML_TEMPLATE_FOR_AD_JS = "<html><head>" +
            "<script>var isESPNSDK = true;</script>" +
            "<script src=\"http://cdn.sportsmedia.example/combiner/c?v=2&js=m/apps/common/android/linkLanguage.js&minify=false\"></script>" +
            "<script src=\"%1$s\"></script>" +
            "<style>html, body { margin: 0; padding: 0; }</style>" +
            "</head>" +
            "<body></body></html>";

    /**
     * Creates an ad with the given parameters.  This is an asynchronous call and does not actually display
     * the ad but calls back with the ad when it has been loaded.
     *
     * @param context           The current context.
     * @param size              The dimensions of the ad to be loaded.
     * @param key               The DFP key to use for loading the ad.
     * @param type              The {@code AdType} for the ad being requested.
     * @param ordinalOverride   The ordinal value to be passed to the ad server.  If null, an ordinal will be generated.
     * @param contentUrl        Any content URL to be used for targeting.
     * @param debug             Flag indicating if errors should be displayed for debugging.
     * @param callbacks         Callbacks interface for receiving the {@code AdView}.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void createAd(final Context context, final Rect size, final int adUnitIndex, final String key,
                                final AdType type, final String ordinalOverride, String contentUrl, final String adUnitPath, final boolean debug,
                                final AdClientCallbacks callbacks) {

        // Key, size and type are checked up front because the load task formats them into the
        // request URL.
        if (TextUtils.isEmpty(key))
            throw new RuntimeException("Key cannot be empty/null value!");
        if (null == size)
            throw new RuntimeException("size cannot be null value!");
        if (null == type)
            throw new RuntimeException("type cannot be null value!");

        // An empty override counts as none, so a fresh random ordinal is used.
        final String ordinal = TextUtils.isEmpty(ordinalOverride) ? getOrdinalValueString() : ordinalOverride;

        // The WebView user agent is read once and cached; creating a WebView needs the main
        // thread, so this method must be called there.
        if (TextUtils.isEmpty(AdUtils.getUserAgent(context))) {
            WebView wv = new WebView(context);
            WebSettings ws = wv.getSettings();
            String userAgent = ws.getUserAgentString();
            AdUtils.setUserAgent(context, userAgent);
        }

        LoadAdTask loadAdTask = new LoadAdTask(context, adUnitIndex, key, size, ordinal, type.toString(),
                adUnitPath, contentUrl, true, null, callbacks, debug);
        // From API 11 tasks run on the shared pool so several ads can load in parallel instead of
        // queuing on the serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            loadAdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadAdTask.execute();
        }

    }

    /**
     * Displays an ad from the given XML.
     *
     * @param adResponse    The XML of the ad response from DoubleClick.
     * @param debug         Flag indicating if errors should be displayed for debugging.
     * @param callbacks     Callbacks interface for receiving the {@code AdView}.
     */
    public static void displayAdFromXML(Context context, int adUnitIndex, String adResponse, boolean debug, 
                                        AdClientCallbacks callbacks) {
        // No key or size: the ad comes from the given XML, not from the network; this always uses
        // the default executor.
        new LoadAdTask(context, adUnitIndex, null, null, null, null, null, null, false, adResponse, callbacks,
                debug).execute();
    }

    /**
     * Writes the current state of the given {@code AdView} to the given {@code Bundle}.
     *
     * @param view      The {@code AdView} to store the state of.
     * @param bundle    The bundle to write the {@code AdView}'s state to.
     */
    public static void writeToBundle(AdView view, Bundle bundle) {
        view.writeToBundle(bundle);
    }

    /**
     * Restores the state of the {@code AdView} from the given {@code Bundle} to a new {@code AdView}.
     * NOTE: The callback onAdLoaded is called on orientation changes so it may be called unexpectedly.
     *
     * @param context   The current context.
     * @param bundle    The bundle to restore the {@code AdView} from.
     * @param adUnitIndex
     * @param debug     Flag indicating if errors should be displayed for debugging.
     * @param callbacks Callbacks interface for receiving the {@code AdView}.
     */
    public static void restoreFromBundle(Context context, Bundle bundle, int adUnitIndex, boolean debug,
                                         AdClientCallbacks callbacks) {
        if (bundle != null) {
            MobileCreative mobileCreative = AdView.getCreativeFromBundle(bundle);
            if (mobileCreative != null) {
                //Get the new orientation
                mobileCreative.setOrientation(AdUtils.getCurrentOrientation(context));
                //Since the rotations don't call onAdUnitEnd we need to check whether we need to ping the
                //orientation tracking URLs here
                trackOrientationChangeIfNeeded(context, mobileCreative, debug);
                //Create and handle new AdView
                AdView adView = new AdView(context, mobileCreative, adUnitIndex, callbacks, debug);
                // The callback gets the view before its first component is shown, so the receiver
                // can attach it first.
                callbacks.onAdLoaded(adView);
                adView.displayFirstAdComponent();
            }
        }
    }

    private static void trackOrientationChangeIfNeeded(Context context, MobileCreative mobileCreative,
                                                       boolean debug) {
        // Pinged at most once per ad unit, because rotation does not end the ad unit.
        if (!mobileCreative.getCurrentAdUnit().wasOrientationTracked()) {
            AdTracking.pingTrackingUrl(context, mobileCreative.getOrientationTrackingUrl(), debug);
        }
    }

    public static String getOrdinalValueString() {
        // Always nine digits, zero-padded: 4821 becomes "000004821".
        return String.format("%09d", new Random().nextInt(1000000000));
    }

}
