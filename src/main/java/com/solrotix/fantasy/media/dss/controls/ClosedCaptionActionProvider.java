/*
 * Supplies the closed-caption toggle shown as a menu item's action view. It inflates the toggle
 * and keeps three things in step: the toggle's activated look, the player's caption setting and
 * the stored caption preference. The item is shown only while the current track list carries a
 * caption track. initialize must be called with a PlaybackEngine before the menu builds the action
 * view, because setup is skipped while the player or events are missing. Each click reads the
 * player's current caption state, flips it in both the player and the preferences, and reports the
 * click to the engine's events.
 */
package com.solrotix.fantasy.media.dss.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.fentatia.player.PlaybackEngine;
import com.fentatia.player.PlayerEvents;
import com.fentatia.player.PlayerPreferences;
import com.fentatia.player.VideoPlayer;
import com.fentatia.player.tracks.Track;
import com.fentatia.player.tracks.TrackList;
import com.fentatia.player.tracks.TrackUtils;
import com.solrotix.fantasy.lm.R;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class ClosedCaptionActionProvider extends ActionProvider {

    /**
     * Inflated toggle view. It stays null until the first successful onCreateActionView and, once
     * set, stops setup from running again.
     */
    @VisibleForTesting
    View view;
    private final PlayerPreferences playerPreferences;
    private final Context context;

    private VideoPlayer videoPlayer;
    private PlayerEvents events;
    private MenuItem menuItem;
    /**
     * Requested visibility. It is applied to the menu item only when the action view is created,
     * and a later track list replaces it.
     */
    private boolean isVisible;

    public ClosedCaptionActionProvider(@NonNull Context context) {
        this(context, new PlayerPreferences(context));
    }

    @VisibleForTesting
    ClosedCaptionActionProvider(@NonNull Context context, @NonNull PlayerPreferences preferences) {
        super(context);
        this.context = context;
        playerPreferences = preferences;
    }

    public void initialize(@NonNull PlaybackEngine playbackEngine) {
        videoPlayer = playbackEngine.getVideoPlayer();
        events = playbackEngine.getEvents();
    }

    @Override
    public boolean onPerformDefaultAction() {
        // Returning true reports the default action as handled; the toggling itself happens in the
        // action view's click listener.
        return true;
    }

    @Override
    public View onCreateActionView() {
        // Without a MenuItem setup is skipped, so this returns the view from an earlier setup, or
        // null if there was none.
        return onCreateActionView(null);
    }

    @Override
    public View onCreateActionView(@Nullable MenuItem menuItem) {
        // Setup runs at most once: afterwards view is non-null and this check fails, so later
        // calls return the same view.
        if (canSetupCaptionActionProvider(menuItem)) {
            this.menuItem = menuItem;
            view = initializeView();
            menuItem.setVisible(isVisible);
            setupClosedCaptionClickListener();
            // Must come after inflation, because setDefaultState calls setActivated on the view.
            setDefaultState();
            setupActivatedState();
            setupTrackList();
        }
        return view;
    }

    private boolean canSetupCaptionActionProvider(@Nullable MenuItem menuItem) {
        return view == null && videoPlayer != null && menuItem != null && events != null;
    }

    private void setupClosedCaptionClickListener() {
        // Because map comes after share, each of the two subscribers below reads
        // isClosedCaptionsEnabled for itself on every click. doOnSubscribe hands each
        // subscription's disposable to events.
        Observable<Boolean> closedCaptionState = RxView.clicks(view)
                                                       .share()
                                                       .doOnSubscribe(new Consumer<Disposable>() {
                                                           @Override
                                                           public void accept(Disposable disposable) {
                                                               events.add(disposable);
                                                           }
                                                       })
                                                       .map(new Function<Object, Boolean>() {
                                                           @Override
                                                           public Boolean apply(Object ignored) {
                                                               return videoPlayer.isClosedCaptionsEnabled();
                                                           }
                                                       });
        // Registered first, so on each click it reads the caption state before its own toggle and
        // passes that earlier state on.
        closedCaptionState.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean previousClosedCaptionState) {
                onClosedCaptionClicked(previousClosedCaptionState);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Timber.e(throwable, "Error receiving click for Closed Caption.");
            }
        });
        // Registered second, so its map runs after the toggle above and reads the state as it
        // stands at that point.
        closedCaptionState.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean showingClosedCaptions) {
                events.clicks().closedCaptionsClicked(showingClosedCaptions);
            }
        });
    }

    private void setupActivatedState() {
        events.onClosedCaptionsChanged()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean closedCaptionsEnabled) {
                        if (view != null) {
                            view.setActivated(closedCaptionsEnabled);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable, "Error getting activated state.");
                    }
                });
    }

    private void setupTrackList() {
        events.onNewTrackList()
                .subscribe(new Consumer<TrackList>() {
                    @Override
                    public void accept(TrackList trackList) {
                        // From here on, visibility follows the track list alone, overriding any
                        // value given through setVisibility.
                        menuItem.setVisible(doesClosedCaptionTrackExist(trackList));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable, "Error getting new track list.");
                    }
                });
    }

    /**
     * Returns true at the first misc track that TrackUtils marks as closed caption. A null track
     * list, a null misc list or an empty misc list gives false.
     */
    private boolean doesClosedCaptionTrackExist(@NonNull TrackList trackList) {
        if (trackList != null) {
            List<Track> miscTracks = trackList.getMiscTracks();
            if (miscTracks != null && !miscTracks.isEmpty()) {
                for (Track textTrack : miscTracks) {
                    if (TrackUtils.isClosedCaptionTrack(textTrack)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void setDefaultState() {
        if (videoPlayer != null) {
            // The stored preference wins over whatever the player had: both the view and the
            // player are set to it.
            boolean closedCaptionsEnabled = playerPreferences.areCaptionsEnabled();
            view.setActivated(closedCaptionsEnabled);
            videoPlayer.setClosedCaptionsEnabled(closedCaptionsEnabled);
        }
    }

    private void onClosedCaptionClicked(boolean previousClosedCaptionState) {
        if (videoPlayer != null) {
            // The player gets the opposite of the state read at click time; for example, a read of
            // false enables captions. The preference is written even when no player is set.
            videoPlayer.setClosedCaptionsEnabled(!previousClosedCaptionState);
        }
        playerPreferences.setCaptionsEnabled(!previousClosedCaptionState);
    }


    @VisibleForTesting
    View initializeView() {
        // Inflated without a parent view, so the returned view is not attached to anything.
        return LayoutInflater.from(context).inflate(R.layout.menu_item_cc_provider, null, false);
    }

    public PlayerPreferences getPlayerPreferences() {
        return playerPreferences;
    }

    public void setVisibility(boolean visible) {
        isVisible = visible;
    }
}
