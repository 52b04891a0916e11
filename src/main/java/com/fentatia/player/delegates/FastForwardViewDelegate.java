/*
 * Turns clicks on the fast-forward view into fast-forward events and marks the view activated
 * while the playback rate is above 1; with a null view nothing is subscribed.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.fentatia.player.PlayerEvents;

public class FastForwardViewDelegate extends ClickableDelegate {

    public final PlayerEvents events;
    public final View view;

    @SuppressWarnings("CheckResult")
    public FastForwardViewDelegate(View forwardView, PlayerEvents events) {
        super(forwardView, events);
        this.view = forwardView;
        this.events = events;
        if (view == null) {
            return;
        }
        onClickObservable.subscribe(this::fastForward);
        events.clicks().subscribeToFastForwardClicked(onClickObservable);
        // The rate's speed value is cast to float before comparing, so speed 2 activates the view
        // and speed 1 does not.
        events.onPlaybackRateChanged().subscribe(rate -> onPlaybackRateChanged((float) rate.getSpeedRate()));
    }

    public void fastForward(Object unused) {
        events.fastForward();
    }

    public void onPlaybackRateChanged(float newRate) {
        view.setActivated(newRate > 1);
    }
}
