/*
 * Full-screen VOD player activity that plugs the fantasy lifecycle delegate and a DSS video player
 * coordinator into the abstract VOD activity.
 */
package com.solrotix.fantasy.media;

import com.solrotix.activity.ActivityLifecycleDelegate;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.PlayerViewType;
import com.solrotix.fantasy.activity.FantasyActivityLifecycleDelegate;
import com.solrotix.fantasy.media.dss.AbstractVodPlayerActivity;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.MediaData;
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews;

public class FantasyVodPlayerActivity extends AbstractVodPlayerActivity {
    @Override
    public ActivityLifecycleDelegate getActivityLifecycleDelegate() {
        // Each call returns a new delegate instance.
        return new FantasyActivityLifecycleDelegate();
    }

    @Override
    public DssVideoPlayerCoordinator createDssCoordinator(MediaData mediaData, VodActivityViews activityViews, PlayerQueueState queueState) {
        // Built through the coordinator's companion factory from this activity, its views, the
        // full-screen VOD view type, the media data and the queue state, with two arguments passed
        // as null.
        return DssVideoPlayerCoordinator.Companion.create(
                this,
                activityViews,
                PlayerViewType.VOD_FULL_SCREEN,
                mediaData,
                null,
                null,
                queueState
        );
    }

    @Override
    public void alertAnalyticsDidEnterVideoPlayer() {

    }

    @Override
    public void onPlayerError(String s) {

    }

}
