/*
 * Shows a closed-caption toggle button for a menu item and keeps it in step with a playback
 * engine's caption state. The view is built lazily on the first onCreateActionView(MenuItem) call
 * that has both a menu item and an engine. attachToEngine then wires click handling, applies the
 * stored preference, and subscribes to caption-change and caption-availability events. A click
 * flips captions on the player, the stored preferences and the click event stream together.
 */
package com.evtetec.mediaplayer.player.closedcaption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.fentatia.player.provider.PlaybackEngineActionProvider;
import com.fentatia.player.util.ViewUtils;
import com.evtetec.mediaplayer.R;

import java.util.Locale;

@SuppressLint({"CheckResult", "UnknownNullness"})
public class EspnClosedCaptionActionProvider extends PlaybackEngineActionProvider {

    // Null until the view is inflated; the null check in onCreateActionView keeps inflation and
    // the subscriptions to a single pass.
    View mView;
    private MenuItem mMenuItem;

    public EspnClosedCaptionActionProvider(final Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Only the MenuItem overload builds the view.
        throw new UnsupportedOperationException("This method should not be called anymore");
    }

    @Override
    public boolean onPerformDefaultAction() {
        return true;
    }

    @Override
    public View onCreateActionView(MenuItem menuItem) {
        // When the menu item or engine is missing nothing is stored, so null is returned and a
        // later call tries again.
        if (mView == null) {
            if (menuItem != null && engine != null) {
                // Must be set before attachToEngine, because setupTrackList binds
                // mMenuItem::setVisible at subscribe time.
                mMenuItem = menuItem;
                mView = initializeView(LayoutInflater.from(context));
                // The item stays hidden until onCaptionsExist emits true.
                menuItem.setVisible(false);
                attachToEngine();
            }
        }
        return mView;
    }

    private View initializeView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.player_controls_caption, null, false);
    }

    private void attachToEngine() {
        setupClosedCaptionClickListener();
        setDefaultState();
        setupActivatedState();
        setupTrackList();
    }

    private void setDefaultState() {
        if (engine != null) {
            // For example, a stored value of false leaves the button unactivated and turns
            // captions off on the player.
            boolean initialValue = engine.getPreferences().areCaptionsEnabled();
            mView.setActivated(initialValue);
            engine.getVideoPlayer().setClosedCaptionsEnabled(initialValue);
        }
    }

    private void setupActivatedState() {
        if (engine != null) {
            engine.getEvents().onClosedCaptionsChanged()
                    .subscribe((visible) -> ViewUtils.setActivated(mView, visible));
        }
    }

    private void setupClosedCaptionClickListener() {
        if (engine != null) {
            // The current state is read from the player at click time, so the toggle works from
            // the player's value, not from the view's activated flag.
            mView.setOnClickListener((v -> onClosedCaptionClicked(engine.getVideoPlayer().isClosedCaptionsEnabled())));
        }
    }

    private void setupTrackList() {
        if (engine != null) {
            engine.getEvents().onCaptionsExist().subscribe(mMenuItem::setVisible);
        }
    }

    public void onClosedCaptionClicked(final boolean isClosedCaptionEnabled) {
        if (engine != null) {
            engine.getVideoPlayer().setPreferredSubtitleLanguage(Locale.US.getLanguage());
            engine.getVideoPlayer().setClosedCaptionsEnabled(!isClosedCaptionEnabled);
            engine.getPreferences().setCaptionsEnabled(!isClosedCaptionEnabled);
            // Listeners receive the new state, for example true right after captions are enabled.
            engine.getEvents().clicks().closedCaptionsClicked(!isClosedCaptionEnabled);
        }
    }

}
