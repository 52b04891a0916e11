/*
 * Forwards lifecycle start and stop events to the player and finishes the activity when a finish
 * is requested; it acts only on those three event streams, subscribed once in the constructor.
 */
package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.VideoPlayer;

public class ActivityLifecycleDelegate implements ControllerDelegate {

    public VideoPlayer videoPlayer;
    public Activity activity;

    @SuppressLint("CheckResult")
    public ActivityLifecycleDelegate(VideoPlayer videoPlayer, Activity activity, PlayerEvents playerEvents) {
        this.videoPlayer = videoPlayer;
        this.activity = activity;
        playerEvents.onLifecycleStart().subscribe(this::onLifecycleStart);
        playerEvents.onLifecycleStop().subscribe(this::onLifecycleStop);
        playerEvents.onRequestActivityFinish().subscribe(this::onRequestActivityFinish);
    }

    public void onLifecycleStart(Object unused) {
        videoPlayer.lifecycleStart();
    }

    public void onLifecycleStop(Object unused) {
        videoPlayer.lifecycleStop();
    }

    public void onRequestActivityFinish(Object unused) {
        // Uses the activity passed at construction, which this delegate keeps referenced for its
        // whole life.
        activity.finish();
    }
}
