/*
 * Extends ExoPlayer's PlayerControlView with lookups by id for its seek bar and play/pause
 * container. It also keeps one visibility listener at a time, so setting a new listener
 * unregisters the previous one first.
 */
package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solrotix.android.media.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * The player view's integrated controller: ExoPlayer's control view, whose play/pause container and
 * seek bar the player view hides during ads.
 */
public class ESPNPlaybackControlView extends PlayerControlView {

    /**
     * A marker subtype, so the setter accepts only listeners written for this controller; the
     * inherited callbacks are unchanged.
     */
    public interface VisibilityListener extends PlayerControlView.VisibilityListener {
    }

    @Nullable
    private VisibilityListener visibilityListener;

    public ESPNPlaybackControlView(Context context) {
        super(context);
    }

    public ESPNPlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ESPNPlaybackControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getSeekbar() {
        // Returns null when the inflated layout has no exo_progress view.
        return findViewById(R.id.exo_progress);
    }

    public void setPlayPauseContainerVisibility(int visibility) {
        View playPauseContainer = findViewById(R.id.play_pause_container);
        if (playPauseContainer != null) {
            playPauseContainer.setVisibility(visibility);
        }
    }

    /**
     * Replaces the listener told of this controller's visibility changes.
     */
    public void setVisibilityListener(@Nullable VisibilityListener listener) {
        // Removing the old listener first keeps at most one listener registered through this
        // setter; passing null just clears it.
        if (visibilityListener != null) {
            removeVisibilityListener(visibilityListener);
        }
        visibilityListener = listener;
        if (listener != null) {
            addVisibilityListener(listener);
        }
    }
}
