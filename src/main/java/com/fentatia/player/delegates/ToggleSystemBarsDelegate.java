/*
 * Decides whether the system bars should be shown or hidden from the screen orientation and the
 * player controls' visibility, and applies that through a helper of type a. A Show or Hide state
 * configured for the current orientation always wins; otherwise, only when toggleSystemBars is
 * set, the bars follow the controls. Orientation and control-visibility events re-run the
 * decision, and the constructor runs it once for the current orientation. The helper comes from an
 * injectable factory; the shorter constructor uses a default one.
 */
package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.config.PlaybackEngineConfig;

import v.a.a.a.a;

public class ToggleSystemBarsDelegate implements ControllerDelegate, a.c {

    public final Activity activity;
    public final SystemUiHelperFactory factory;
    /**
     * Created in the constructor before any event is handled, since every decision calls into it.
     */
    public final a helper;
    public final boolean toggleSystemBars;
    public final PlayerEvents events;
    public final PlaybackEngineConfig.SystemBarState portraitBarState;
    public final PlaybackEngineConfig.SystemBarState landscapeBarState;

    /**
     * Starts false, so the first decision in toggle mode takes the same branch as a Hide state.
     */
    public boolean controlsVisible;

    @SuppressLint("CheckResult")
    public ToggleSystemBarsDelegate(Activity activity, SystemUiHelperFactory factory,
                                    boolean toggleSystemBars,
                                    PlaybackEngineConfig.SystemBarState portraitBarState,
                                    PlaybackEngineConfig.SystemBarState landscapeBarState,
                                    PlayerEvents events) {
        this.activity = activity;
        this.factory = factory;
        this.events = events;
        helper = factory.create(this.activity, this);
        this.toggleSystemBars = toggleSystemBars;
        this.portraitBarState = portraitBarState;
        this.landscapeBarState = landscapeBarState;
        events.onControlsVisible().subscribe(this::onControlsVisible);
        events.onOrientationChanged().subscribe(this::onOrientationChanged);

        Configuration config = activity.getResources().getConfiguration();
        // Applies the configured state at once instead of waiting for an orientation event.
        onOrientationChanged(config.orientation);
    }

    public ToggleSystemBarsDelegate(Activity activity, boolean toggleSystemBars,
                                    PlaybackEngineConfig.SystemBarState portraitBarState,
                                    PlaybackEngineConfig.SystemBarState landscapeBarState, PlayerEvents events) {
        this(activity, new SystemUiHelperFactory(), toggleSystemBars, portraitBarState, landscapeBarState, events);
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        // noop
    }

    public void onControlsVisible(boolean nowVisible) {
        controlsVisible = nowVisible;
        // The event carries only visibility, so the orientation is read from the current
        // configuration.
        int orientationId = activity.getResources().getConfiguration().orientation;
        showOrHideSystemBars(controlsVisible, orientationId);
    }

    public void onOrientationChanged(int orientationId) {
        // Reuses the last known control visibility.
        showOrHideSystemBars(controlsVisible, orientationId);
    }

    /**
     * Example: landscape with a Show state takes the show branch whatever the controls do; an
     * orientation with neither state, or one other than portrait or landscape, reaches the toggle
     * branch, which does nothing when toggleSystemBars is false.
     */
    private void showOrHideSystemBars(boolean controlsVisible, int orientationId) {
        if (shouldShowSystemBars(orientationId)) {
            helper.b.removeCallbacks(helper.c);
            helper.a.c();
        } else if (shouldHideSystemBars(orientationId)) {
            helper.a();
        } else {
            if(this.toggleSystemBars) {
                if (controlsVisible) {
                    helper.b.removeCallbacks(helper.c);
                    helper.a.c();
                } else {
                    helper.a();
                }
            }
        }
    }

    private boolean shouldHideSystemBars(int orientationId) {
        return (orientationId == Configuration.ORIENTATION_LANDSCAPE && landscapeBarState == PlaybackEngineConfig.SystemBarState.Hide) ||
                (orientationId == Configuration.ORIENTATION_PORTRAIT && portraitBarState == PlaybackEngineConfig.SystemBarState.Hide);
    }

    private boolean shouldShowSystemBars(int orientationId) {
        return (orientationId == Configuration.ORIENTATION_LANDSCAPE && landscapeBarState == PlaybackEngineConfig.SystemBarState.Show) ||
                (orientationId == Configuration.ORIENTATION_PORTRAIT && portraitBarState == PlaybackEngineConfig.SystemBarState.Show);
    }

    public static class SystemUiHelperFactory {

        private static final int LEVEL_IMMERSIVE = 3;
        private static final int FLAGS_IMMERSIVE = 2;

        public a create(Activity activity, a.c listener) {
            return new a(activity, LEVEL_IMMERSIVE, FLAGS_IMMERSIVE, listener);
        }
    }
}
