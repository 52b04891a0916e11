/*
 * Configures the abstract driver coordinator for this app. The constructor forwards the player
 * view, media data, queue state and title-update callback, along with a null argument, the app's
 * Android user-agent string and an app name read from string resources. The class keeps no state
 * of its own.
 */
package com.solrotix.fantasy.media;

import android.support.annotation.NonNull;

import com.solrotix.android.media.chromecast.VODTitleUpdate;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.player.driver.watch.AbstractWatchPlayerDriver;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.AbstractDriverCoordinator;
import com.solrotix.watchespn.sdk.Airing;

import java.util.HashMap;

public class FantasyPlayerDriverCoordinator extends AbstractDriverCoordinator {

    public FantasyPlayerDriverCoordinator(@NonNull PlayerView playerView, @NonNull MediaData mediaData, @NonNull PlayerQueueState playerQueueState,
                                          VODTitleUpdate vodTitleUpdate){
        // The app name comes from the player view's context, so a non-null view is required, as
        // its annotation states.
        super(playerView, mediaData, playerQueueState, vodTitleUpdate, null,
                ESPNFantasyApplication.USER_AGENT_ANDROID, playerView.getContext().getResources().getString(R.string.comscore_app_name));
    }

    @Override
    public AbstractWatchPlayerDriver getWatchPlayerDriver(PlayerView playerView, OnAirElement onAirElement, Airing airing, HashMap<String,
            String> iapLiveStreamHeaders, HashMap<String, String> iapLiveStreamConfigMapParams, boolean b, InitializeWatchSdkListener initializeWatchSdkListener) {
        return null;
    }

    @Override
    public void performWhenLiveCastIsNotAnOption(boolean b) {

    }

    @Override
    public boolean shouldPerformRoutineCast(boolean... booleans) {
        return false;
    }
}
