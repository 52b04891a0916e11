/*
 * Extends ExoPlayer's PlayerView. It runs a ButterKnife binding after the parent constructor has
 * built the view tree, and adds two small controls: one shows or hides a play/pause container
 * found by id, and the other switches hide-on-touch for the integrated controller.
 */
package com.solrotix.android.media.player.view.core_video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import com.solrotix.android.media.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * The watch player's view: ExoPlayer's player view, whose parts its binding looks up in the player view's layout.
 */
public class ESPNSimplePlayerView extends PlayerView {
    AspectRatioFrameLayout contentFrame;
    View shutterView;
    FrameLayout overlayFrameLayout;
    ImageView artworkView;
    SubtitleView subtitleView;
    View controllerPlaceholder;

    public ESPNSimplePlayerView(Context context) {
        // Chains with null attrs to the two-argument constructor, so the binding runs exactly
        // once.
        this(context, null);
    }

    public ESPNSimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding runs after super, so the views that PlayerView's constructor inflates
        // already exist when it looks them up.
        ButterKnife.bind(this);
    }

    public ESPNSimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor binds on its own rather than chaining, so it needs its own bind call.
        ButterKnife.bind(this);
    }

    public void setPlayPauseContainerVisibility(int visibility) {
        // The view is looked up on each call, and a layout without this id makes the call do
        // nothing.
        View playPauseContainer = findViewById(R.id.play_pause_container);
        if (playPauseContainer != null) {
            playPauseContainer.setVisibility(visibility);
        }
    }

    /**
     * Whether a touch shows and hides the integrated controller.
     */
    public void enableShowHideForListener(boolean enable) {
        setControllerHideOnTouch(enable);
    }
}
