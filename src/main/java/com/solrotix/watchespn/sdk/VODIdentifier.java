/*
 * Extracts a video id from a deep link URL. The id is set only when some path segment equals
 * showVideo, and isValid reports whether an id was found.
 */
package com.solrotix.watchespn.sdk;

import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

class VODIdentifier {
    private static final String TAG = LogUtils.makeLogTag(VODIdentifier.class);

    private static final String QUERY_VIDEO_ID = "videoID";
    private static final String PATH_SHOW_VIDEO = "showVideo";

    private static final Set<String> validPaths;

    private static boolean validVodDeepLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // True when any segment matches, so a path a/showVideo passes, while a URL with no path
        // segments fails.
        return segments != null && !segments.isEmpty() && !Collections.disjoint(segments, validPaths);
    }

    static {
        validPaths = Collections.unmodifiableSet(new HashSet<String>(Collections.singletonList(PATH_SHOW_VIDEO)));
    }

    public final String videoId;

    public VODIdentifier(String url) {
        LOGD(TAG, "Deep Link: " + url);
        Uri uri = Uri.parse(url);

        if (uri != null && validVodDeepLink(uri)) {
            LOGD(TAG, "Valid Deep Link URL");
            // Even on a valid path, videoId stays null when the videoID query parameter is absent,
            // and isValid then returns false.
            videoId = uri.getQueryParameter(QUERY_VIDEO_ID);
        } else {
            LOGE(TAG, "Invalid Deep Link URL");
            videoId = null;
        }
    }

    public boolean isValid() {
        return videoId != null;
    }
}
