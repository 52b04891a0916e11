/*
 * Parses a watch deep-link URL into four query-parameter values: play id, game id, channel and
 * source. The constructor takes these values only when some path segment matches one of the three
 * known watch paths. For any other link, every field stays null. isValid then reports whether at
 * least one of the three playback identifiers is present; source does not count.
 */
package com.solrotix.api.watch.graph;

import android.net.Uri;

import com.solrotix.watchespn.sdk.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AiringIdentifier {
    private static final String TAG = LogUtils.makeLogTag(AiringIdentifier.class);

    private static final String PATH_SHOW_WATCH_STREAM = "showWatchStream";
    private static final String PATH_SHOW_INTERNAL_WATCH_STREAM = "showInternalWatchStream";
    private static final String PATH_SHOW_WATCH = "showWatch";

    private static final String QUERY_X_SOURCE = "x-source";
    private static final String QUERY_PLAY_ID = "playID";
    private static final String QUERY_PLAY_GAME_ID = "playGameID";
    private static final String QUERY_PLAY_CHANNEL_ID = "playChannel";

    /**
     * Each path segment is compared for exact equality, case included, so a segment such as
     * "ShowWatch" does not match.
     */
    private static final Set<String> validPaths = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(PATH_SHOW_WATCH_STREAM, PATH_SHOW_WATCH, PATH_SHOW_INTERNAL_WATCH_STREAM)));

    public final String id;
    public final String gameId;
    public final String channel;
    public final String source;

    public AiringIdentifier(String deepLinkUrl) {
        LogUtils.LOGD(TAG, "Deep Link: " + deepLinkUrl);
        Uri deepLinkUri = Uri.parse(deepLinkUrl);
        // For example, a URI with path /showWatchStream and query playID=abc gives id "abc";
        // gameId, channel and source stay null because those parameters are absent.
        if (deepLinkUri != null && validWatchDeepLink(deepLinkUri)) {
            LogUtils.LOGD(TAG, "Valid Deep Link URL");
            this.id = deepLinkUri.getQueryParameter(QUERY_PLAY_ID);
            this.gameId = deepLinkUri.getQueryParameter(QUERY_PLAY_GAME_ID);
            this.channel = deepLinkUri.getQueryParameter(QUERY_PLAY_CHANNEL_ID);
            this.source = deepLinkUri.getQueryParameter(QUERY_X_SOURCE);
        } else {
            LogUtils.LOGE(TAG, "Invalid Deep Link URL");
            this.id = null;
            this.gameId = null;
            this.channel = null;
            this.source = null;
        }
    }

    private static boolean validWatchDeepLink(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments != null
                && !pathSegments.isEmpty()
                && !Collections.disjoint(pathSegments, validPaths);
    }

    /**
     * A link that carries only x-source still reports false.
     */
    public boolean isValid() {
        return id != null || gameId != null || channel != null;
    }
}
