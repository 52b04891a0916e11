/*
 * Turns clicks on the rewind view into rewind events and marks the view activated while the
 * playback rate is negative, that is while rewinding; with a null view nothing is subscribed.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.fentatia.player.PlayerEvents;

public class RewindViewDelegate extends ClickableDelegate {

    public final PlayerEvents events;
    public final View view;

    @SuppressWarnings("CheckResult")
    public RewindViewDelegate(View rewindView, PlayerEvents events) {
        super(rewindView, events);
        this.view = rewindView;
        this.events = events;
        if (view == null) {
            return;
        }
        onClickObservable.subscribe(this::rewind);
        events.clicks().subscribeToRewindClicked(onClickObservable);
        events.onPlaybackRateChanged().subscribe(rate -> onPlaybackRateChanged((float) rate.getSpeedRate()));
    }

    public void onPlaybackRateChanged(float newRate) {
        // Speed 1 or any fast-forward speed leaves the view deactivated.
        view.setActivated(newRate < 0);
    }

    public void rewind(Object unused) {
        events.rewind();
    }
}
