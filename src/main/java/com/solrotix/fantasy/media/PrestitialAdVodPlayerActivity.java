/*
 * Full-screen video player for a prestitial ad that the user cannot leave early. It reports itself
 * to the base player activity as a prestitial ad, hides the up button, and ignores both back
 * presses and player errors. It sends no analytics on entry and builds a full-screen VOD
 * coordinator, passing null for its two middle arguments.
 */
package com.solrotix.fantasy.media;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;

import com.solrotix.activity.ActivityLifecycleDelegate;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.PlayerViewType;
import com.solrotix.fantasy.activity.FantasyActivityLifecycleDelegate;
import com.solrotix.fantasy.media.dss.AbstractVodPlayerActivity;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.MediaData;
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews;

public class PrestitialAdVodPlayerActivity extends AbstractVodPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hiding the up button removes the toolbar's way out, in line with onBackPressed doing
            // nothing.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean isPrestitialAd() {
        return true;
    }

    @Override
    public void alertAnalyticsDidEnterVideoPlayer() {
        // No analytics are sent for entering this player.
    }

    @Override
    public DssVideoPlayerCoordinator createDssCoordinator(
            MediaData dssMediaData,
            VodActivityViews vodActivityViews,
            PlayerQueueState playerQueueState) {
        // The coordinator is built with the full-screen VOD view type, whatever the base class
        // would otherwise use.
        return DssVideoPlayerCoordinator.Companion.create(this,
                vodActivityViews,
                PlayerViewType.VOD_FULL_SCREEN,
                dssMediaData,
                null,
                null,
                playerQueueState);
    }

    @Override
    public void onPlayerError(String error) {
        // stay here
    }

    /**
     * Back presses are ignored, so back cannot dismiss the ad.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public ActivityLifecycleDelegate getActivityLifecycleDelegate() {
        // Returns a new delegate instance on every call.
        return new FantasyActivityLifecycleDelegate();
    }
}
