package com.solrotix.android.media.utils;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.solrotix.utilities.LogHelper;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Util;

import okhttp3.OkHttpClient;

/**
 * Utility related to video player, provides uri validation, animation effect for theater mode etc.
 * Designed to be used as utility class does not have state so all methods and variables are static.
 */
public final class PlayerUtility {
    private static final String TAG = "PlayerUtility";

    public static final int TITLE_TIME_IN = 1000;
    public static final int ANIMATION_DURATION = 600;

    static final float TARGET_ALPHA_THEATER = 0.28f;
    private static final double MINIMUM_AVAILABLE_MEMORY_THRESHOLD = 80; //in MB
    public static final int THEATER_EXIT_ANIMATION_DURATION = 300;
    public static final int CONTROLS_ANIMATION_DURATION = 600;

    public static final int THEATER_MODE_COUNTDOWN_DURATION = 6000;
    /**
     * One shared client is built with redirect following turned off, so callers see 3xx responses
     * themselves.
     */
    private static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.followRedirects(false);
        client = builder.build();
    }

    /**
     * Check for ExoPlayer compatible ONCE Unicorn content
     * @param uri to check
     * @return true if uri for ONCE player
     */
    public static boolean isOnceLink(Uri uri) {
        // A match on the host substring means subdomains also count as ONCE links; a null uri or a
        // uri with no host returns false.
        return uri != null && uri.getHost() != null && uri.getHost().contains("once.unicornmedia.com");
    }

    /**
     * Check if device OS and hardware support playing content in multi-window mode
     *
     * @param activity Player Activity
     *
     * @return If device ready for multi-window playback
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isMultiPlayerReady (@NonNull Activity activity ) {
        // Both Wi-Fi and memory must pass. The Wi-Fi check runs first and may return early when
        // permission is missing.
        return (checkWifiOnAndConnected(activity) && checkMemoryAvailability(activity));
    }

    /**
     * Check if minimum threshold of memory availability is cleared. In case of device is idle or just
     * booted up when user may request video play.
     *
     * @return  if min memory threshold of 80MB available
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkMemoryAvailability(@NonNull Activity activity ) {
        //Memory class of the application is associated with device RAM and specific OS version and hardware capability
        double availability = ((ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        // The comparison is strict, so a memory class of exactly 80 MB fails.
        boolean checkMemoryAvailable = availability > MINIMUM_AVAILABLE_MEMORY_THRESHOLD;

        LogHelper.i(TAG,  "checkMemoryAvailable=" + checkMemoryAvailable);

        return checkMemoryAvailable;
    }

    /**
     * Check if WiFi is enabled and connected
     * @param activity context required for system service and check for runtime permission
     * @return if device WiFi is connected
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkWifiOnAndConnected(@NonNull Activity activity) {

        //check if permission is granted for >= M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                    != PackageManager.PERMISSION_GRANTED ) {

            LogHelper.w(TAG, "permission not granted to check wifi state, will not employ optimistic buffering.");
            return false;
        }
        WifiManager wifiMgr = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if ( wifiMgr.isWifiEnabled() ) { // Wi-Fi adapter is ON
            WifiInfo info = wifiMgr.getConnectionInfo();
            // A network id of -1 means the adapter is on but not associated with a network.
            return info.getNetworkId() != -1; // -1 means no active network
        }
        else {
            return false; // Wi-Fi adapter is OFF
        }
    }


    /**
     * Implement theater effect. Uses default target alpha value TARGET_ALPHA_THEATER
     *
     * @param enabled Enable or disable theater mode
     * @param viewToAnimate view to animate against alpha and/or translationY
     * @param duration of animation in milliseconds
     * @param listener for animation completion
     */
    public static void theatrify(boolean enabled, View viewToAnimate, long duration,
                                  @Nullable TheaterCompleteListener listener) {

        theatrify(enabled, viewToAnimate, duration, listener, TARGET_ALPHA_THEATER);
    }

    /**
     * @param enabled Enable or disable theater mode
     * @param viewToAnimate view to animate against alpha and/or translationY
     * @param duration of animation in milliseconds
     * @param listener for animation completion
     * @param targetAlpha target final alpha for the view
     */
    public static void theatrify(boolean enabled, View viewToAnimate, long duration,
                                  TheaterCompleteListener listener, float targetAlpha) {

        fadeAnimation(enabled, viewToAnimate, duration, listener, targetAlpha);
    }

    /**
     * Fade View alpha to the target alpha when enabled, or back to fully opaque when disabled
     *
     * @param enabled Enable or disable theater mode
     * @return the animation so you can chain additional animations, or null if there is no view
     */
    public static ViewPropertyAnimator fadeAnimation(boolean enabled, View viewToAnimate,
                                                      long duration, final TheaterCompleteListener listener,
                                                      float targetAlpha) {
        LogHelper.d(TAG, "toggleTheaterMode: " + enabled);
        ViewPropertyAnimator stepOne = null;
        // A null view yields null and the listener is never called, so callers waiting for
        // completion must handle that case.
        if (viewToAnimate != null) {
            stepOne = viewToAnimate.animate()
                    .setStartDelay(10)
                    .setDuration(duration)
                    .setListener(new Animator.AnimatorListener() {
                        private boolean canceled;

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Cancel also reports completion, so the listener fires once whether
                            // the fade finishes or is interrupted.
                            if (canceled) {
                                canceled = false;
                                return;
                            }
                            if (listener != null) {
                                listener.onTheaterComplete();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            canceled = true;
                            if (listener != null) {
                                listener.onTheaterComplete();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                    })
                    .alpha(enabled ? targetAlpha : 1);
        }
        return stepOne;
    }

    /**
     * Generate MediaSource based upon content passed
     * @param contentUrl streaming url
     * @param mainHandler Handler to be used  with DefaultMediaSourceEventListener
     * @param mediaDataSourceFactory DataSource.Factory
     * @return MediaSource to be passed to ExoPlayer prepare() method
     */
    @Nullable
    public static MediaSource generateMediaSource(String contentUrl, Handler mainHandler, DataSource.Factory mediaDataSourceFactory) {

        LogHelper.d(TAG, "generateMediaSource(): creating MediaSource from :" + mediaDataSourceFactory.getClass().getCanonicalName());

        if (TextUtils.isEmpty(contentUrl)) return null;

        Uri uri = Uri.parse(contentUrl);
        // The type is inferred from the last path segment's extension only, so query strings and
        // hosts do not affect it.
        @C.ContentType int type = Util.inferContentType(uri.getLastPathSegment());

        // ONCE links are forced to HLS because their path carries no usable extension.
        if (isOnceLink(uri)) {
            type = C.TYPE_HLS;
        }

        switch (type) {
            case C.TYPE_SS: {
                LogHelper.d(TAG, "generateMediaSource(): creating SmoothStreamingMediaSource.");
                DefaultSsChunkSource.Factory ssChunkSourceFactory =
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory);
                return new SsMediaSource.Factory(ssChunkSourceFactory, mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(contentUrl));
            }
            case C.TYPE_DASH: {
                LogHelper.d(TAG, "generateMediaSource(): creating DashMediaSource.");
                DefaultDashChunkSource.Factory dashChunkSourceFactory =
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
                return new DashMediaSource.Factory(dashChunkSourceFactory, mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(contentUrl));
            }
            case C.TYPE_HLS: {
                LogHelper.d(TAG, "generateMediaSource(): creating HlsMediaSource.");
                return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUrl));
            }
            case C.TYPE_OTHER: {
                LogHelper.d(TAG, "generateMediaSource(): creating ExtractorMediaSource.");
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(contentUrl));
            }

            // This branch covers any other content type, such as an unknown constant; an empty URL
            // has already returned null above.
            default: {
                LogHelper.e(TAG, "generateMediaSource(): Unable to determine streamtype from URL: " + contentUrl);
                return null;
            }
        }
    }

    /**
     * Callback for animation completion
     */
    public interface TheaterCompleteListener {
        void onTheaterComplete();
    }

    /**
     * Limits buffering based on bandwidth quality. The slower the connection, the less buffered
     * media is required before playback starts or resumes after a rebuffer.
     *
     * The network connection class library detects the quality of a client's network connection
     * based on past observations.
     *
     * @return LoadControl optimized for available bandwidth
     */
    @NonNull
    public static LoadControl recommendedLoadControl() {
        LoadControl loadControl = null;
        // The arguments after the allocator are min buffer, max buffer, buffer needed to start
        // playback, and buffer needed after a rebuffer, all in ms. The -1 means no byte target,
        // and true gives time priority over size. Slower links start sooner: GOOD needs 1250/2500
        // ms, POOR 625/1250 ms.
        switch(ConnectionClassManager.getInstance().getCurrentBandwidthQuality()) {
            case EXCELLENT: {
                loadControl = new DefaultLoadControl();
                break;
            }
            case GOOD: {
                loadControl = new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true, 65536))
                        .setBufferDurationsMs(15000, 50000, 1250, 2500)
                        .setTargetBufferBytes(-1)
                        .setPrioritizeTimeOverSizeThresholds(true).build();
                break;
            }
            case POOR: {
                loadControl = new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true, 65536))
                        .setBufferDurationsMs(15000, 50000, 625, 1250)
                        .setTargetBufferBytes(-1)
                        .setPrioritizeTimeOverSizeThresholds(true).build();
                break;
            }
            // UNKNOWN and any other quality fall here, between GOOD and POOR: 833/1666 ms.
            default: {
                loadControl = new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true, 65536))
                        .setBufferDurationsMs(15000, 50000, 833, 1666)
                        .setTargetBufferBytes(-1)
                        .setPrioritizeTimeOverSizeThresholds(true).build();
            }
        }
        return loadControl;
    }

    // TODO need to find better place for this method
    public static int getSafeInteger(@Nullable String value) {
        // An empty, null or non-numeric string gives -1, so a real value of -1 cannot be told
        // apart from a failure.
        if(!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return -1;
    }
}
