/*
 * Starts playback once the Watch SDK reports an authorized session for an airing. The inherited
 * notifier is told of success first. The session cookie is then attached to the HTTP data source
 * factory, the video URL is handed to the engine's player, and three media events are posted in
 * order on the shared bus. Both SDK callback getters hand back the one authenticator held by the
 * WatchEspnManager singleton.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import android.net.Uri;

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.media.dss.espn.StreamStateNotifier;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.SessionAuthorization;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Collections;
import java.util.HashMap;

public class WatchAuthFlow extends AbstractAuthFlow {

    private final static String TAG = "WatchAuthFlow";
    /**
     * May be null; in that case no cookie is attached and playback requests go out without the
     * session cookie.
     */
    private final HttpDataSource.BaseFactory factory;

    public WatchAuthFlow(SDK4ExoPlaybackEngine engine, Airing airing, HttpDataSource.BaseFactory factory,
                         StreamStateNotifier stateNotifier,
                         HashMap<String, String> authMap,
                         AuthFlowAnalyticsHelper affiliateAnalyticsHelper) {
        super(stateNotifier, engine, airing, authMap, affiliateAnalyticsHelper);
        this.factory = factory;
    }

    @Override
    SessionAuthCallback getSessionAuthCallback() {
        // Returns the same authenticator object as the affiliate analytics getter below.
        return WatchEspnManager.getInstance().getAuthenticator();
    }

    @Override
    SessionAffiliateAnalyticsCallback getSessionAffiliateAnalyticsCallback() {
        return WatchEspnManager.getInstance().getAuthenticator();
    }

    @Override
    public void onSessionStarted(Airing airing, String videoUrl, SessionAuthorization sessionAuthorization) {
        streamStateNotifier.notifyStreamSuccess();

        // attach the session cookie to subsequent stream requests
        if (factory != null) {
            // Sets the cookie as a default request property, so every later request made through
            // this factory carries it.
            factory.setDefaultRequestProperties(Collections.singletonMap("Cookie", sessionAuthorization.cookie()));
        }

        engine.getVideoPlayer().play(Uri.parse(videoUrl));

        // Subscribers receive PLAYER_INITIALIZED, then NEW_LISTING carrying the airing, then
        // PLAYBACK_STARTED, all posted after play() has been called.
        CommonMediaBus.getInstance()
                .post(new MediaStateEvent.Builder(MediaStateEvent.Type.PLAYER_INITIALIZED)
                        .build());

        CommonMediaBus.getInstance()
                .post(new MediaStateEvent.Builder(MediaStateEvent.Type.NEW_LISTING)
                        .setExtra(airing)
                        .build());

        CommonMediaBus.getInstance()
                .post(new MediaStateEvent.Builder(MediaStateEvent.Type.PLAYBACK_STARTED)
                        .build());
    }

    @Override
    public boolean isFreePreview() {
        // Always false, so this flow never reports itself as a free preview.
        return false;
    }
}
