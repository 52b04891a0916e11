/*
 * Hosts one video-on-demand player that sits in a queue of players, where each player is CURRENT,
 * NEXT or OTHER, and a missing queue state counts as CURRENT. newInstance packs the arguments,
 * which onCreate and onCreateView read. onCreateView binds the views, fills the up-next bar and
 * asks the host AbstractVodPlayerActivity for a DssVideoPlayerCoordinator. The lifecycle callbacks
 * then pause, resume, stop or destroy that coordinator depending on queue state and on whether
 * media was already playing. updateCoordinatorState moves the fragment between queue states later,
 * and tapping a non-current player posts NEXT_TAP on the common media bus.
 */
package com.solrotix.fantasy.media.dss;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.VODTitleUpdate;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.TheaterModeListener;

import java.lang.ref.WeakReference;

public class VodPlayerFragment extends Fragment implements TheaterModeListener, VODTitleUpdate {

    protected static final String TAG = VodPlayerFragment.class.getCanonicalName();

    private static final String EXTRA_THEATER_ENABLED = "extra_theater_enabled";

    private static final String EXTRA_IS_CURRENT = "extra_is_current_player";

    /**
     * Weak, so this fragment does not keep the earlier player from being garbage collected;
     * stopPrevious does nothing once it has been cleared.
     */
    public WeakReference<VodPlayerFragment> previousFragment;

    private MediaData mediaData;

    private PlayerQueueState playerQueueState;

    private PlayerFragmentMediaObserver mediaObserver;

    private DssVideoPlayerCoordinator dssPlayerCoordinator;

    private Unbinder unbinder;

    @Nullable
    @BindView(R.id.xDssVideoPlayerContainer)
    ConstraintLayout contentContainer;

    @Nullable
    @BindView(R.id.next_video_text)
    TextView nextVideoText;

    @Nullable
    @BindView(R.id.next_video_title_text)
    TextView nextVideoTitleText;

    @Nullable
    @BindView(R.id.next_video_title_duration)
    TextView nextVideoTitleDuration;

    private boolean theaterModeEnabled = false;

    /**
     * Only written by toggleTheaterMode, and only read by initializeTheaterMode.
     */
    private boolean dimInTheaterMode = false;

    /**
     * Set in onPause when media was not playing, then cleared in onResume, so a player the user
     * had paused is not resumed by the lifecycle.
     */
    private boolean isVideoInPausedState = false;

    /**
     * The media and theater flag are read in onCreate and the queue state in onCreateView;
     * onCreateView reads the arguments without a null check, so fragments are expected to come
     * from here.
     */
    public static VodPlayerFragment newInstance(final MediaData mediaData,
                                                final boolean isInTheaterMode,
                                                PlayerQueueState playerQueueState,
                                                boolean back2Player,
                                                VideoUrlParamConfig urlParamConfig) {
        final VodPlayerFragment f = new VodPlayerFragment();
        final Bundle args = new Bundle();
        args.putParcelable("espnmedia", mediaData);
        args.putBoolean(EXTRA_THEATER_ENABLED, isInTheaterMode);
        args.putSerializable(EXTRA_IS_CURRENT, playerQueueState);
        args.putBoolean("backToPlayer", back2Player);
        args.putParcelable("client_config", urlParamConfig);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the coordinator and flags survive
        // activity recreation and onCreate is not run again.
        setRetainInstance(true);
        if (getArguments() != null) {
            mediaData = getArguments().getParcelable("espnmedia");
            theaterModeEnabled = getArguments().getBoolean(EXTRA_THEATER_ENABLED, theaterModeEnabled);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.vod_fragment_player, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read on every view creation, so a state set by updateCoordinatorState is replaced by the
        // argument value when the view is rebuilt.
        playerQueueState = (PlayerQueueState) getArguments().getSerializable(EXTRA_IS_CURRENT);
        if (mediaData != null) {
            setUpNextTitleBar();
            mediaObserver = new PlayerFragmentMediaObserver(this, null, null, theaterModeEnabled);
            mediaData.setMediaType(2);
            initializePlayer();
        } else {
            LogHelper.e(TAG, "onCreateView(): No media to setup player with");
        }
        // Installed even without media; the tap handler checks mediaData itself.
        advanceNextFragmentOnClick();
        // Applies the current orientation's gravity straight away, because onConfigurationChanged
        // is not called for the first layout.
        onConfigurationChanged(getResources().getConfiguration());
        return view;
    }

    /**
     * Does nothing without the container. The coordinator is always created here, but playback
     * starts only for CURRENT (flags false, true) or NEXT (flags true, false); an OTHER player
     * gets a coordinator that stays idle until updateCoordinatorState.
     */
    private void initializePlayer() {
        if (contentContainer != null) {
            VodActivityViews vodActivityViews = new VodActivityViews(contentContainer, null);
            final AbstractVodPlayerActivity currentActivity = (AbstractVodPlayerActivity) getActivity();
            boolean isPrestitialPlaying = (currentActivity != null) && currentActivity.isPrestitialAd();
            com.solrotix.fantasy.media.dss.espn.MediaData mData =
                    MediaDataTranformerKt.transform(getMediaData(), isPrestitialPlaying);
            dssPlayerCoordinator = currentActivity.createDssCoordinator(mData, vodActivityViews, getInitialPlayerQueueState());
            if (getInitialPlayerQueueState() == PlayerQueueState.CURRENT) {
                dssPlayerCoordinator.initiatePlayback(mData, false, true);
            } else if (getInitialPlayerQueueState() == PlayerQueueState.NEXT) {
                dssPlayerCoordinator.initiatePlayback(mData, true, false);
            }

        }
    }

    /**
     * Runs on the UI thread; a null or empty title or translation shows as empty text, and both
     * labels are then shown or hidden by queue state.
     */
    private void setUpNextTitleBar() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                final String title = getMediaData().title;
                nextVideoTitleText.setText(TextUtils.isEmpty(title) ? "" : title);
                manageNextVideoText(getInitialPlayerQueueState(), nextVideoTitleText);
                String translation = MediaTranslationDictionary.getInstance().getTranslation("video.nextvideo");
                nextVideoText.setText(TextUtils.isEmpty(translation) ? "" : translation);
                manageNextVideoText(getInitialPlayerQueueState(), nextVideoText);
            });
        }
    }

    /**
     * Stores the new state first, so getInitialPlayerQueueState and shouldCleanupPlayer see it,
     * and updates the coordinator before switching to the UI thread. Requires a coordinator.
     * CURRENT hides both up-next labels, NEXT leaves their visibility as it is, and OTHER stops
     * playback.
     */
    public void updateCoordinatorState(final PlayerQueueState updatedState) {
        playerQueueState = updatedState;
        com.solrotix.fantasy.media.dss.espn.MediaData mData =
                MediaDataTranformerKt.transform(getMediaData(), false);
        dssPlayerCoordinator.updatePlayerState(updatedState);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                switch (updatedState) {
                    case CURRENT:
                        dssPlayerCoordinator.initiatePlayback(mData, false, true);
                        manageNextVideoText(updatedState, nextVideoTitleText);
                        manageNextVideoText(updatedState, nextVideoText);
                        break;
                    case NEXT:
                        dssPlayerCoordinator.initiatePlayback(mData, true, false);
                        break;
                    case OTHER:
                        dssPlayerCoordinator.stopPlayback();
                    default:
                        // no-op
                        break;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A coordinator only exists when mediaData and contentContainer were both present.
        if (dssPlayerCoordinator != null) {
            dssPlayerCoordinator.coordinatorLifeCycleDestroy(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Example: a fragment created with a null queue state is treated as CURRENT everywhere this is
     * used.
     */
    private PlayerQueueState getInitialPlayerQueueState() {
        return playerQueueState == null ? PlayerQueueState.CURRENT : playerQueueState;
    }

    private void advanceNextFragmentOnClick() {
        // A single tap on a player that the coordinator does not report as CURRENT posts NEXT_TAP
        // with this fragment's media; taps on the current player post nothing.
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(final MotionEvent ev) {
                if (mediaData != null && !isCurrentFragment()) {
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.NEXT_TAP, mediaData));
                }
                return super.onSingleTapUp(ev);
            }
        });
        contentContainer.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            // Returns true, so the container consumes every touch event and views beneath it get
            // none.
            return true;
        });
    }

    /**
     * A null state or a null view changes nothing. For NEXT, the label is shown, and 1000 ms later
     * it is passed to theatrify with theaterModeEnabled and a 600 ms duration; OTHER only shows
     * the label.
     */
    public void manageNextVideoText(final PlayerQueueState state, final View upNextView) {
        if (upNextView != null) {
            if (state == PlayerQueueState.CURRENT) {
                upNextView.setVisibility(View.GONE);
            } else if (state == PlayerQueueState.NEXT) {
                upNextView.setVisibility(View.VISIBLE);
                upNextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayerUtility.theatrify(theaterModeEnabled, upNextView, 600L, null);
                    }
                }, 1000);
            } else if (state == PlayerQueueState.OTHER) {
                upNextView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initializeTheaterMode() {
        // Only clears the dim flag; when it is already false, nothing happens.
        if (dimInTheaterMode) {
            toggleTheaterMode(false);
        }
    }

    @Override
    public void toggleTheaterMode(boolean enabled) {
        // Ignores repeated values; beyond storing the flag it changes no views.
        if (dimInTheaterMode == enabled) {
            return;
        }
        dimInTheaterMode = enabled;
    }

    private boolean isCurrentFragment() {
        // Uses the coordinator's own queue state rather than the fragment's field, so it is false
        // whenever there is no coordinator.
        return dssPlayerCoordinator != null &&
                dssPlayerCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (isCurrentFragment()) {
            mediaObserver.background();
            dssPlayerCoordinator.coordinatorLifeCycleDestroy(false);
        }
    }

    @Override
    public void onVODMode() {
    }

    @Override
    public void onChromeCastMode() {
        initializeTheaterMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the user pauses, onPause finds media not playing and sets the flag, and this
        // resume then skips the player and clears the flag for the next cycle.
        if (!isVideoInPausedState) {
            updatePlayerOnResume();
        }
        isVideoInPausedState = false;
    }

    private void updatePlayerOnResume() {
        // Only the current player is resumed, but any player's observer is restored.
        if (dssPlayerCoordinator != null &&
                dssPlayerCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            dssPlayerCoordinator.coordinatorLifeCycleResume(false);
        }
        if (mediaObserver != null) {
            mediaObserver.restore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must run before the check below: playback that is still going gets paused, while
        // already-paused media is left alone and remembered for onResume.
        updateVideoPauseState();
        if (!isVideoInPausedState) {
            updatePlayerOnPause();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cleans up only when the fragment becomes hidden while it is current and its media is
        // playing; this also destroys the coordinator with true.
        if (shouldCleanupPlayer(isVisibleToUser)) {
            mediaObserver.cleanup();
            dssPlayerCoordinator.stopPlayback();
            dssPlayerCoordinator.coordinatorLifeCycleDestroy(true);
        }
    }

    /**
     * Requires both the coordinator and the observer to exist.
     */
    public void stopPlayer() {
        dssPlayerCoordinator.stopPlayback();
        mediaObserver.cleanup();
    }

    public void stopPrevious() {
        if (previousFragment != null && previousFragment.get() != null) {
            previousFragment.get().stopPlayer();
        }
    }

    public boolean shouldCleanupPlayer(final boolean isVisibleToUser) {
        // Uses the fragment's stored queue state, defaulting to CURRENT, unlike isCurrentFragment,
        // which asks the coordinator.
        return !isVisibleToUser &&
                getInitialPlayerQueueState() == PlayerQueueState.CURRENT &&
                dssPlayerCoordinator != null &&
                dssPlayerCoordinator.isMediaPlaying();
    }

    private void updatePlayerOnPause() {
        // Without a coordinator nothing happens. Only the current player also records the tracking
        // call and is paused, while every player backgrounds its observer.
        if (dssPlayerCoordinator != null) {
            if (dssPlayerCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
                dssPlayerCoordinator.trackComScore(false);
                dssPlayerCoordinator.playerPause();
                mediaObserver.background();
            } else {
                mediaObserver.background();
            }
        }
    }

    private void updateVideoPauseState() {
        // Only ever sets the flag; onResume is what clears it.
        if (dssPlayerCoordinator != null && !dssPlayerCoordinator.isMediaPlaying()) {
            isVideoInPausedState = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The container's layout params are cast to LinearLayout's, so its parent must be a
        // LinearLayout. The is_landscape resource picks vertical centering in landscape and top
        // alignment otherwise.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams.gravity = getContext().getResources().getBoolean(R.bool.is_landscape) ? Gravity.CENTER_VERTICAL : Gravity.TOP;
        contentContainer.setLayoutParams(layoutParams);
        if (getInitialPlayerQueueState() == PlayerQueueState.CURRENT && dssPlayerCoordinator != null) {
            dssPlayerCoordinator.onConfigChanged(newConfig);
        }
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public DssVideoPlayerCoordinator getPlayerCoordinator() {
        return dssPlayerCoordinator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 138 while current. A cancelled result finishes the host
        // activity, and any other result restarts playback with prestitial off.
        if (getInitialPlayerQueueState() == PlayerQueueState.CURRENT &&
                138 == requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                getActivity().finish();
            } else {
                dssPlayerCoordinator.initiatePlayback(MediaDataTranformerKt.transform(getMediaData(), false)
                        , false
                        , true);
            }
        }
    }
}
