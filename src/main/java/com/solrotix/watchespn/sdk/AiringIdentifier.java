/*
 * Parses a watch deep link into its play, game, channel and source query values. A link counts
 * only if some path segment is one of the three watch paths; otherwise all four fields stay null.
 * isValid then requires at least one of id, gameId or channel.
 */
package com.solrotix.watchespn.sdk;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AiringIdentifier {
    private static final String PATH_SHOW_INTERNAL_WATCH_STREAM = "showInternalWatchStream";
    private static final String PATH_SHOW_WATCH = "showWatch";
    private static final String PATH_SHOW_WATCH_STREAM = "showWatchStream";
    private static final String QUERY_PLAY_CHANNEL_ID = "playChannel";
    private static final String QUERY_PLAY_GAME_ID = "playGameID";
    private static final String QUERY_PLAY_ID = "playID";
    private static final String QUERY_X_SOURCE = "x-source";
    private static final String TAG = LogUtils.makeLogTag(AiringIdentifier.class);
    private static final Set<String> validPaths = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(PATH_SHOW_WATCH_STREAM, PATH_SHOW_WATCH, PATH_SHOW_INTERNAL_WATCH_STREAM)));
    public final String channel;
    public final String gameId;
    public final String id;
    public final String source;

    public AiringIdentifier(String watchDeepLink) {
        LogUtils.LOGD(TAG, "Deep Link: " + watchDeepLink);
        Uri uri = Uri.parse(watchDeepLink);
        // Opaque URIs such as mailto:x have an empty segment list, so they are rejected here. This
        // keeps getQueryParameter, which Android's Uri does not support on them, from being
        // called.
        if (uri == null || !validWatchDeepLink(uri)) {
            LogUtils.LOGE(TAG, "Invalid Deep Link URL");
            this.id = null;
            this.gameId = null;
            this.channel = null;
            this.source = null;
            return;
        }
        LogUtils.LOGD(TAG, "Valid Deep Link URL");
        this.id = uri.getQueryParameter(QUERY_PLAY_ID);
        this.gameId = uri.getQueryParameter(QUERY_PLAY_GAME_ID);
        this.channel = uri.getQueryParameter(QUERY_PLAY_CHANNEL_ID);
        this.source = uri.getQueryParameter(QUERY_X_SOURCE);
    }

    private static boolean validWatchDeepLink(Uri uriDeepLink) {
        List<String> pathSegments = uriDeepLink.getPathSegments();
        // Collections.disjoint is true only when no segment matches, so one matching segment
        // anywhere in the path is enough, as in /a/showWatch/b.
        return (pathSegments == null || pathSegments.isEmpty() || Collections.disjoint(pathSegments, validPaths)) ? false : true;
    }

    public boolean isValid() {
        // source does not count here, so a link whose only value is x-source is invalid, as is any
        // rejected link.
        return (this.id == null && this.gameId == null && this.channel == null) ? false : true;
    }
}
