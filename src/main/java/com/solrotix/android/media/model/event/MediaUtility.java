package com.solrotix.android.media.model.event;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.VideoUrlParamConfig;

import java.util.List;
import java.util.Set;

/**
 * Helpers for comparing media items by their state and for building VOD video urls.
 */

public class MediaUtility {

    /**
     * Players are sized to 16:9 outside landscape, so a 1080 px wide portrait screen gives
     * round(1080 / 1.777…) = 608 px of height.
     */
    private static final float ASPECT_RATIO = 16f / 9f;

    /**
     * MediaUIEvent
     **/

    public static boolean isCurrentMedia(@NonNull MediaUIEvent mediaUIEvent, @NonNull MediaData uiMedia) {
        // True only when both ids match and both items agree on isHomeScreenVideo, so the same id
        // shown as a home screen video and as a regular video counts as two different items.
        return !(mediaUIEvent.content == null || mediaUIEvent.content.id == null || uiMedia == null) && mediaUIEvent.content.id.equals(uiMedia.id) && mediaUIEvent.content.isHomeScreenVideo == uiMedia.isHomeScreenVideo;
    }

    /**
     * MediaStateEvent
     **/

    public static boolean isCurrentMedia(@NonNull MediaStateEvent mediaStateEvent, @NonNull MediaData uiMedia) {
        // A null content id is not checked here and would throw on equals; a null uiMedia id
        // simply gives false.
        return !(mediaStateEvent.content == null || uiMedia == null || uiMedia.id == null) && mediaStateEvent.content.id.equals(uiMedia.id);
    }

    /**
     * MediaExternalInputEvent
     **/

    public static boolean isCurrentMedia(@NonNull MediaExternalInputEvent mediaExternalInputEvent, @NonNull MediaData uiMedia) {
        // Neither content id nor uiMedia id is checked for null; a null content id throws, while a
        // null uiMedia id compares unequal and gives false.
        return !(mediaExternalInputEvent.content == null || uiMedia == null) && mediaExternalInputEvent.content.id.equals(uiMedia.id);
    }

    /**
     * Helper method for events to be post to the bus after a delay period
     */
    public static void postMediaEventWithDelay(@NonNull final MediaEvent mediaEvent, int delay) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonMediaBus.getInstance().post(mediaEvent);
            }
        }, delay);
    }

    /**
     * Helper method to compare two lists of media
     */
    public static boolean areListsDifferent(List<MediaData> previousListOfMediaData, List<MediaData> currentListOfMediaData) {

        // When either list is null they differ unless both are null.
        if ((previousListOfMediaData == null && currentListOfMediaData == null) || (previousListOfMediaData == null || currentListOfMediaData == null)) {
            return previousListOfMediaData != currentListOfMediaData;
        }

        int previousListContentSize = previousListOfMediaData.size();
        int currentListContentSize = currentListOfMediaData.size();

        if (previousListContentSize != currentListContentSize) {
            // Condition: lists sizes are different
            return true;
        } else {
            // Sizes are equal here, so the index bound check inside the loop always holds; items
            // are compared pairwise with MediaData.equals, so order matters.
            for (int counter = 0; counter < previousListOfMediaData.size(); counter++) {
                // handle changes in the content
                if (counter < previousListContentSize && counter < currentListContentSize) {
                    MediaData firstMedia = previousListOfMediaData.get(counter);
                    MediaData secondMedia = currentListOfMediaData.get(counter);
                    if (!firstMedia.equals(secondMedia)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Method appends all required query parameters into the Uri for VOD videos
     * Appends UMADPARAM_* a.k.a. Ad Manager Parameters
     */
    public static Uri appendParamsInVodUri(Uri videoUri, boolean isHomeScreenVideo, VideoUrlParamConfig videoUrlParamConfig) {
        // A null uri gives null; a null config returns the uri rebuilt with no parameters added.
        if (videoUri != null) {
            Uri.Builder videoBuilder = videoUri.buildUpon();
            if (videoUrlParamConfig != null) {
                appendUMADPARAMS(videoUri, isHomeScreenVideo, videoUrlParamConfig, videoBuilder);
            }
            return videoBuilder.build();
        }
        return null;
    }

    /**
     * Method appends all of the desired UMADPARAMS
     * Always check first if the query param exists within the URL, and then append
     */
    private static void appendUMADPARAMS(Uri videoUri, boolean isHomeScreenVideo, VideoUrlParamConfig videoUrlParamConfig, Uri.Builder videoUriBuilder) {

        /********************************************/
        /*** Append All Dynamic Params **************/
        /********************************************/

        appendQueryParameterIfEmpty(videoUri, "UMADPARAM_fw_euid", videoUrlParamConfig.swid(), videoUriBuilder);
        // Booleans are sent as "1" or "0", so these four flags are always added unless the uri
        // already carries a value for them.
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMvpmute", videoUrlParamConfig.muteVideoPlayer() ? "1" : "0", videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMis_lat", videoUrlParamConfig.limitAdTracking() ? "1" : "0", videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMrdid", videoUrlParamConfig.universallyUniqueIdentifier(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMidtype", videoUrlParamConfig.idType(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMppid", videoUrlParamConfig.ppid(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMan", videoUrlParamConfig.appName(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMdevOS", videoUrlParamConfig.deviceOSVersion(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMdevType", videoUrlParamConfig.deviceType(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMplt", videoUrlParamConfig.platform(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMswid", videoUrlParamConfig.swid(), videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMisAutoplay", videoUrlParamConfig.isAutoplay() ? "1" : "0", videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMisMute", videoUrlParamConfig.isMuted() ? "1" : "0", videoUriBuilder);
        // The player size is derived from the screen size rather than measured from a view, e.g. a
        // 1080x1920 portrait screen gives "1080x608".
        String videoDimension = getPlayerDimensions(videoUrlParamConfig.screenWidth(), videoUrlParamConfig.screenHeight(), videoUrlParamConfig.screenOrientation());
        appendQueryParameterIfEmpty(videoUri, "UMADPARAMvps", videoDimension, videoUriBuilder);
        appendQueryParameterIfEmpty(videoUri, "UMADPARAM_fw_did_google_advertising_id", videoUrlParamConfig.googleAdvertisingId(), videoUriBuilder);

        /********************************************/
        /*** Appending HSV Site Section Id **********/
        /********************************************/
        String siteSectionId = isHomeScreenVideo ? videoUrlParamConfig.hsvSiteSectionId() : videoUrlParamConfig.appSiteSectionId();
        // The site section id is appended even when empty or null, unlike the parameters above,
        // which skip empty values.
        if (TextUtils.isEmpty(videoUri.getQueryParameter("UMADPARAMcsid"))) {
            videoUriBuilder.appendQueryParameter("UMADPARAMcsid", siteSectionId);
        } else if (isHomeScreenVideo) {
            // The rebuilt query is copied into videoUriBuilder, so an existing csid on a home
            // screen video is replaced by the home screen site section id.
            Uri uri = replaceUriQueryParameter(videoUriBuilder.build(), "UMADPARAMcsid", siteSectionId);
            videoUriBuilder.encodedQuery(uri.getEncodedQuery());
        }
    }

    /**
     * Method convenience to check if query parameter value is empty before appending. Otherwise append.
     */
    private static void appendQueryParameterIfEmpty(Uri videoUri, String paramName, String paramValue, Uri.Builder videoUriBuilder) {
        // A value already present in the source uri wins, and an empty new value is never
        // appended, so a caller cannot override or blank a parameter through this method.
        if (TextUtils.isEmpty(videoUri.getQueryParameter(paramName)) && !TextUtils.isEmpty(paramValue)) {
            videoUriBuilder.appendQueryParameter(paramName, paramValue);
        }
    }

    /**
     * Method to replace a queryParameter Value in provided Uri object
     */
    private static Uri replaceUriQueryParameter(Uri uri, String key, String newValue) {
        // Query names are read from the original uri before the query is cleared; each name
        // appears once in the result, so repeated values for a name collapse to the first one.
        Set<String> params = uri.getQueryParameterNames();
        Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            String value = param.equals(key) ? newValue : uri.getQueryParameter(param);
            newUri.appendQueryParameter(param, value);
        }
        return newUri.build();
    }

    public static Point getScreenSize(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Take screen width, screen heght and orientation, to create a player "WidthxHeight"
     */
    private static String getPlayerDimensions(int screenWidth, int screenHeight, int screenOrientation) {
        int playerViewWidth = getPlayerViewWidth(screenWidth, screenHeight, screenOrientation);
        int playerViewHeight = getPlayerViewHeight(screenWidth, screenHeight, screenOrientation);
        // Width first, then height, joined by a lowercase x.
        return String.format("%sx%s", playerViewWidth, playerViewHeight); // e.g. "720x480";
    }

    /**
     * Calculating Player Dimensions
     * ------------------------------------
     * Player Width : The width of the video player in pixels.
     * Player Height : The height of the video player in pixels.
     */
    public static int getPlayerViewHeight(int screenWidth, int screenHeight, int screenOrientation) {
        int height = Math.round(screenWidth / ASPECT_RATIO);
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the height uses the screen's own long/short ratio, e.g. 1920x1080 gives
            // ratio 1.777… and round(1920 / 1.777…) = 1080.
            height = Math.round(screenWidth / getScreenAspectRatio(screenWidth, screenHeight));
        }
        return height;
    }

    private static float getScreenAspectRatio(int screenWidth, int screenHeight) {
        // The ratio is always at least 1 whatever the orientation; a zero side divides to
        // infinity, so the height rounds to 0.
        int max = Math.max(screenHeight, screenWidth);
        int min = Math.min(screenHeight, screenWidth);
        return ((float) max) / min;
    }

    public static int getPlayerViewWidth(int screenWidth, int screenHeight, int screenOrientation) {
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player width is the screen height, so for 1920x1080 the pair is
            // 1080x1080.
            return screenHeight;
        }
        return screenWidth;
    }
}
