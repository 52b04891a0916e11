/*
 * Shows a skip-intro view while the play position lies inside the intro window and the controls
 * are hidden, and seeks to the intro end when the view is clicked. Intro times and control
 * visibility arrive as events, and each time update decides visibility. Hiding the view through
 * clear also zeroes both intro times, so it stays hidden until new times arrive.
 */
package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.view.View;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.VideoPlayer;

public class SkipIntroViewDelegate extends ClickableDelegate {

    public boolean controlsVisible;
    public long introStartTime;
    public long introEndTime;
    public final VideoPlayer videoPlayer;

    @SuppressLint("CheckResult")
    public SkipIntroViewDelegate(View skipIntroView, VideoPlayer videoPlayer, PlayerEvents events) {
        super(skipIntroView, events);
        this.videoPlayer = videoPlayer;
        // view is the inherited field; when it is null no events are subscribed.
        if (view == null) {
            return;
        }

        onClickObservable.subscribe(this::onClick);
        events.onTimeChanged().subscribe(this::onTimeChanged);
        events.onIntroStartTime().subscribe(this::setIntroStartTime);
        events.onIntroEndTime().subscribe(this::setIntroEndTime);
        events.onControlsVisible().subscribe(this::setControlsVisible);
    }

    public void onClick(Object unused) {
        videoPlayer.seek(introEndTime);
        clear();
    }

    public void onTimeChanged(Long timeMs) {
        if (shouldBeVisible(timeMs)) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                clear();
            }
        }
    }

    private boolean shouldBeVisible(Long timeMs) {
        // Equal times mean no intro. Example: start 5000, end 60000, position 30000 and hidden
        // controls give true; visible controls give false.
        return introStartTime != introEndTime && introStartTime <= timeMs && timeMs <= introEndTime && !controlsVisible;
    }

    public void setControlsVisible(boolean nowVisible) {
        controlsVisible = nowVisible;
        // Showing the controls hides the view and discards the intro window, so hiding them again
        // does not bring it back.
        if (nowVisible && this.view.getVisibility() == View.VISIBLE) {
            clear();
        }
    }

    public void setIntroStartTime(long introStartTime) {
        this.introStartTime = introStartTime;
    }

    public void setIntroEndTime(long introEndTime) {
        this.introEndTime = introEndTime;
    }

    private void clear() {
        introStartTime = 0L;
        introEndTime = 0L;
        view.setVisibility(View.GONE);
    }
}
