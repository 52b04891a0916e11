package com.solrotix.fantasy.media.dss.espn.watch;

import androidx.annotation.NonNull;

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine;
import com.solrotix.fantasy.media.dss.espn.AuthFlow;
import com.solrotix.fantasy.media.dss.espn.StreamStateNotifier;
import com.solrotix.watchespn.sdk.Airing;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.HashMap;

/**
 * Makes the auth flows of one coordinator's engine: each airing is played through a watch session
 * flow whose session cookie goes on the engine's stream requests.
 */
public class AuthFlowFactory {

    private final SDK4ExoPlaybackEngine engine;
    private final HttpDataSource.BaseFactory dataSourceFactory;
    private final StreamStateNotifier streamStateNotifier;
    private final HashMap<String, String> analyticsMap;
    private final AuthFlowAnalyticsHelper analyticsHelper;

    public AuthFlowFactory(@NonNull SDK4ExoPlaybackEngine engine, @NonNull HttpDataSource.BaseFactory dataSourceFactory,
                           @NonNull StreamStateNotifier streamStateNotifier, HashMap<String, String> analyticsMap,
                           AuthFlowAnalyticsHelper analyticsHelper) {
        this.engine = engine;
        this.dataSourceFactory = dataSourceFactory;
        this.streamStateNotifier = streamStateNotifier;
        this.analyticsMap = analyticsMap;
        this.analyticsHelper = analyticsHelper;
    }

    /** A flow for the airing that starts its stream at seekPosition (0: the stream's default position). */
    @NonNull
    public AuthFlow createAuthFlow(@NonNull Airing airing, long seekPosition, boolean canShowLogo) {
        WatchAuthFlow flow = new WatchAuthFlow(engine, airing, dataSourceFactory, streamStateNotifier, analyticsMap,
                analyticsHelper);
        flow.setStartPosition(seekPosition);
        flow.setCanShowLogo(canShowLogo);
        return flow;
    }
}
