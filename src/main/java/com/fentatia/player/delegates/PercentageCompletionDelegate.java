package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.PlayerView;
import com.fentatia.player.PlaylistType;
import com.fentatia.player.config.PlayerViewParameters;

import java.util.List;
import java.util.TreeSet;

/**
 * Responsible for firing the percentage complete actions that the user wants to listen to.
 */
public class PercentageCompletionDelegate implements ControllerDelegate {
    /**
     * Kept sorted so first() gives the lowest threshold and floor() gives the highest one reached.
     */
    private final TreeSet<Integer> percentageSet = new TreeSet<>();
    private final PlayerEvents events;
    /**
     * Zero or negative means unknown, and all reporting is skipped until a positive value arrives.
     */
    long maxTime;
    /**
     * Null until a live flag or playlist type arrives; percentages are reported only when it is
     * false.
     */
    Boolean isLive;

    @SuppressLint("CheckResult")
    public PercentageCompletionDelegate(PlayerEvents playerEvents) {
        this.events = playerEvents;
        percentageSet.add(100); // Make sure 100% Completion is present by default

        playerEvents.onLiveMedia().subscribe(isLive -> acceptLiveMedia(this, isLive));
        playerEvents.onPlayListType().subscribe(type -> acceptPlaylistType(this, type));
        playerEvents.onNewMedia().subscribe(mediaUri -> acceptNewMedia(this, mediaUri));

        playerEvents.onTimeChanged().subscribe(time -> onTimeChanged((long) time));
        playerEvents.onMaxTimeChanged().subscribe(this::setMaxTime);

        // Playback end reports the percentage for maxTime, which is 100 whenever maxTime is
        // positive.
        playerEvents.onPlaybackEnded().subscribe(ended -> acceptPlaybackEnded(this, ended));
    }

    public static void acceptPlaybackEnded(PercentageCompletionDelegate delegate, Object o) {
        delegate.onTimeChanged(delegate.maxTime);
    }

    public static void acceptLiveMedia(PercentageCompletionDelegate delegate, boolean isLive) {
        delegate.onLiveMedia(isLive);
    }

    public static void acceptNewMedia(PercentageCompletionDelegate delegate, Uri mediaUri) {
        delegate.onNewMedia(mediaUri);
    }

    /**
     * The playlist type feeds the same live flag as the live-media event, and the later one wins.
     */
    public static void acceptPlaylistType(PercentageCompletionDelegate delegate, PlaylistType type) {
        delegate.onLiveMedia(type != PlaylistType.VOD);
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, PlayerView playerView, PlayerViewParameters parameters) {
        setPercentageCompletionList(parameters.getPercentageCompletionNotificationList());
    }

    @Override
    public final void onActivityFinish() {
        ControllerDelegate.super.onActivityFinish();
    }

    @Override
    public final void onBackPressed() {
        ControllerDelegate.super.onBackPressed();
    }

    @Override
    public final void onLifecycleDestroy() {
        ControllerDelegate.super.onLifecycleDestroy();
    }

    @Override
    public final void onLifecyclePause() {
        ControllerDelegate.super.onLifecyclePause();
    }

    @Override
    public final void onLifecycleResume() {
        ControllerDelegate.super.onLifecycleResume();
    }

    @Override
    public final void onLifecycleStart() {
        ControllerDelegate.super.onLifecycleStart();
    }

    @Override
    public final void onLifecycleStop() {
        ControllerDelegate.super.onLifecycleStop();
    }

    @Override
    public final void onUserLeaveHint() {
        ControllerDelegate.super.onUserLeaveHint();
    }

    // helper function to calculate a percentage from a given time
    private Integer calculatePercentageCompletion(long timeInMS) {
        // Truncates toward zero, for example 59,999 ms of 120,000 ms gives 49, not 50.
        return (int) (((double) timeInMS / (double) maxTime) * 100);
    }

    public void setMaxTime(long maxTimeInMs) {
        maxTime = maxTimeInMs;
    }

    public void setPercentageCompletionList(List<Integer> percentageCompletionNotificationList) {
        // Replaces rather than merges, so thresholds from an earlier PlayerView do not carry over.
        percentageSet.clear();
        percentageSet.add(100); // Make sure 100% Completion is present by default

        if (percentageCompletionNotificationList == null) {
            return;
        }

        // Duplicates collapse in the set; null elements would make the TreeSet throw.
        percentageSet.addAll(percentageCompletionNotificationList);
    }

    private void onLiveMedia(boolean isLive) {
        this.isLive = isLive;
    }

    private void onNewMedia(Uri mediaUri) {
        //reset whether or not this media is live until we get a new value
        isLive = null;
    }

    private void onTimeChanged(long newTimeInMS) {
        // If isLive is true OR maxTime has not been set then nothing to do
        // If isLive is null, we have never received a playlist type
        // If isLive is not false. we are waiting for either a new playlist type or maxtime to be set.
        if (maxTime <= 0 || newTimeInMS < 0 || isLive == null || isLive) {
            return;
        }

        Integer currentPercentageComplete = calculatePercentageCompletion(
                newTimeInMS);

        // time changed but we can't reach any of the percentages yet
        if (currentPercentageComplete < percentageSet.first()) {
            return;
        }

        /* Disallowed getting the next value because if we miss a time change event once we will never know the real current time
             Example: NP set for only 100 but at 98% time suddenly reaches 100 we would ALWAYS search for 100% and fail to notify
              However, if we only get the last floor, we allow for missed time changed events! We really only care about highest set value
            */
        percentageComplete(percentageSet.floor(currentPercentageComplete));
    }

    private void percentageComplete(int percentageComplete) {
        events.percentageComplete(percentageComplete);
    }

    /**
     * Reports 100% completion once the max time is known.
     */
    public void notifyComplete() {
        // Without a known duration the completion report is skipped.
        if (maxTime <= 0) {
            return; // don't know anything about this media yet, so exit early
        }
        percentageComplete(100);
    }

}
