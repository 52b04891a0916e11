/*
 * Shows one video page: a media item's thumbnail, title, duration and share row over a player
 * surface, with playback run by a coordinator obtained from the host player activity. newInstance
 * puts the media, the theater flag, a queue state of CURRENT, NEXT or OTHER and a home-screen flag
 * in the arguments, and onCreateView reads them to set up overlays and controls. Afterwards the
 * coordinator's queue state steers the lifecycle: a current item is paused and resumed, others are
 * backgrounded and restored, and onDetach cleans up. reload reuses the fragment for another item.
 * Theater-mode and cast callbacks fade or hide the share row.
 */
package com.solrotix.vod;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.solrotix.android.media.R2;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.chromecast.VODTitleUpdate;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.AbstractDriverCoordinator;
import com.solrotix.android.media.player.view.MediaDataShareListener;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.LogHelper;
import com.solrotix.widgets.IconView;
import com.solrotix.widgets.utilities.PopulateImage;

public class VodPlayerFragment extends Fragment implements TheaterModeListener, VODTitleUpdate {

    protected static final String TAG = VodPlayerFragment.class.getCanonicalName();

    private static final String EXTRA_THEATER_ENABLED = "extra_theater_enabled";
    private static final String EXTRA_IS_CURRENT = "extra_is_current_player";

    @BindView(R2.id.player_view)
    PlayerView playerSurface;
    @BindView(R2.id.share_container)
    RelativeLayout shareContainer;
    @BindView(R2.id.share_title)
    TextView shareTitle;
    @BindView(R2.id.share_icon)
    IconView shareIcon;

    @BindView(R2.id.video_thumbnail)
    ImageView videoImage;

    @BindView(R2.id.next_video_text)
    TextView nextVideoText;

    @BindView(R2.id.surface_view_parent)
    LinearLayout playerViewParent;

    @BindView(R2.id.video_duration)
    TextView videoDuration;

    @BindView(R2.id.video_title)
    TextView videoTitle;


    @BindView(R2.id.video_headline_container)
    LinearLayout headLineView;
    /**
     * Created only when mediaData exists, together with the coordinator; lifecycle methods reach
     * it only after checking driverCoordinator.
     */
    private PlayerFragmentMediaObserver mediaObserver;

    private MediaData mediaData;
    /**
     * Read from the arguments; passed to theatrify when the next-video text fades.
     */
    private boolean theaterModeEnabled = false;
    /**
     * Current dim state; toggleTheaterMode compares against it so a repeated call with the same
     * value does nothing.
     */
    private boolean dimInTheaterMode = false;
    private AbstractDriverCoordinator driverCoordinator;
    private Unbinder unbinder;

    /**
     * True only for a CURRENT item opened with backToPlayer; on detach such an item only
     * backgrounds its observer and keeps the coordinator.
     */
    private boolean isHomeScreenVideo;

    /**
     * Set in onPause when the coordinator was not playing, so onResume does not restart a video
     * the user had paused; onResume resets it.
     */
    private boolean isVideoInPausedState = false;

    /**
     * The isHomeScreen flag is stored under "backToPlayer", and the queue state is stored as a
     * Serializable.
     */
    public static VodPlayerFragment newInstance(MediaData mediaData, boolean theaterModeEnabled, PlayerQueueState state, boolean isHomeScreen, VideoUrlParamConfig config) {
        VodPlayerFragment fragment = new VodPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("espnmedia", mediaData);
        arguments.putBoolean(EXTRA_THEATER_ENABLED, theaterModeEnabled);
        arguments.putSerializable(EXTRA_IS_CURRENT, state);
        arguments.putBoolean("backToPlayer", isHomeScreen);
        arguments.putParcelable("client_config", config);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mediaData and the coordinator across configuration changes,
        // while onCreateView rebuilds the views.
        setRetainInstance(true);

        if (getArguments() != null) {
            mediaData = getArguments().getParcelable("espnmedia");
            // The field's default false is used when the key is missing.
            theaterModeEnabled = getArguments().getBoolean(EXTRA_THEATER_ENABLED, theaterModeEnabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vod_fragment_player, container, false);

        unbinder = ButterKnife.bind(this, view);

        setupNextVideo();

        PlayerQueueState initialPlayerQueueState = getInitialPlayerQueueState();

        // determine if we should play this video as the backToPlayer video.
        determineIfIsHomeScreenVideo(initialPlayerQueueState);
        // A home-screen video hides the integrated controls on play, another CURRENT item shows
        // them, and NEXT or OTHER items keep the view's default.
        setControlsOnFirstVideo(initialPlayerQueueState);

        if (mediaData != null) {
            setupNonCurrentVideoOverlayItems(initialPlayerQueueState);
            prepareVideoSupportingItems();
            setupNextVideoText(initialPlayerQueueState);

            // Created only with media; lifecycle methods skip their player work when no
            // coordinator exists.
            mediaObserver = new PlayerFragmentMediaObserver(this, videoImage, shareContainer, theaterModeEnabled);

            if (!initialPlayerQueueState.isCurrent()) {
                videoDuration.setText(mediaData.durationAsString());
                videoTitle.setText(mediaData.title);
            }

            shareTitle.setText(mediaData.title);
            setupShareButton();
            PopulateImage.withCenterFit(getActivity(), mediaData.thumbnailUrl, videoImage, null);
            mediaData.setMediaType(2);
            // The host must be an AbstractVodPlayerActivity; the cast throws otherwise.
            driverCoordinator = ((AbstractVodPlayerActivity)getActivity()).createCoordinator(playerSurface, mediaData, initialPlayerQueueState, null);
        } else {
            LogHelper.e(TAG,"onCreateView(): No media to setup player with");
        }

        advanceNextFragmentOnClick();

        // Called even when mediaData is null; no transition name is set then.
        handleSharedTransitions(mediaData);

        // Applies the present orientation once so share-row visibility, player height and gravity
        // are right before any real configuration change.
        onConfigurationChanged(getResources().getConfiguration());

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound view fields; reload and manageNextVideoText check views for
        // null for this reason.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupShareButton() {
        if (mediaData != null) {
            if (!TextUtils.isEmpty(mediaData.shareText)) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setOnClickListener(new MediaDataShareListener(mediaData, getContext()));
            } else {
                shareIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For example CURRENT with backToPlayer true gives true, while NEXT with backToPlayer true
     * gives false.
     */
    private void determineIfIsHomeScreenVideo(@NonNull PlayerQueueState initialPlayerQueueState) {
        isHomeScreenVideo = initialPlayerQueueState == PlayerQueueState.CURRENT &&
                getArguments().getBoolean("backToPlayer");
    }

    private void setControlsOnFirstVideo(@NonNull PlayerQueueState initialPlayerQueueState) {
        if (isHomeScreenVideo) {
            playerSurface.setShowIntegratedControlsOnPlay(false);
        } else if (initialPlayerQueueState == PlayerQueueState.CURRENT){
            playerSurface.setShowIntegratedControlsOnPlay(true);
        }
    }

    private void setupNextVideo() {
        String nextVideoString = MediaTranslationDictionary.getInstance().getTranslation("video.nextvideo");
        nextVideoText.setText(nextVideoString);
    }

    /**
     * Only the activity's initial media gets a transition name, on API levels above KITKAT_WATCH.
     * The postponed enter transition starts after the image view's queued layout work runs, unless
     * the activity is gone or finishing.
     */
    private void handleSharedTransitions(MediaData mediaData) {
        // setup shared transitions
        if (getActivity() instanceof AbstractVodPlayerActivity) {
            if (mediaData != null && mediaData.equals(((AbstractVodPlayerActivity)getActivity()).initialMedia)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                    videoImage.setTransitionName(getString(R.string.player_transition_name_image) + mediaData.id);
                }
            }

            videoImage.post(new Runnable() {
                @Override public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ActivityCompat.startPostponedEnterTransition(getActivity());
                    }
                }
            });
        }
    }

    /**
     * Arguments without a queue state, for example those not made by newInstance, count as
     * CURRENT.
     */
    private PlayerQueueState getInitialPlayerQueueState() {
        PlayerQueueState state = (PlayerQueueState) getArguments().getSerializable(EXTRA_IS_CURRENT);
        if (state != null) {
            return state;
        }

        return PlayerQueueState.CURRENT;
    }

    private void setupNonCurrentVideoOverlayItems(@NonNull PlayerQueueState initialPlayerQueueState) {
        if (!initialPlayerQueueState.isCurrent()) {
            videoDuration.setText(mediaData.durationAsString());
            videoTitle.setText(mediaData.title);
        }
    }

    private void prepareVideoSupportingItems() {
        shareTitle.setText(mediaData.title);
        PopulateImage.withCenterFit(getActivity(), mediaData.thumbnailUrl, videoImage, null);
    }

    private void setupNextVideoText(@NonNull PlayerQueueState initialPlayerQueueState) {
        String nextVideoString = MediaTranslationDictionary.getInstance().getTranslation("video.nextvideo");
        nextVideoText.setText(nextVideoString);
        manageNextVideoText(initialPlayerQueueState);
        // Alpha 0 hides the text whatever its visibility; for NEXT the delayed theatrify may fade
        // it in later.
        nextVideoText.setAlpha(0f);//alpha is handle by theatermod when initally set to current
    }

    /**
     * The touch listener returns true, taking every touch on the parent; only a single tap on a
     * non-current item with media posts NEXT_TAP.
     */
    private void advanceNextFragmentOnClick() {
        final GestureDetectorCompat mDetector = new GestureDetectorCompat(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (mediaData != null && !isCurrentFragment()) {
                            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.NEXT_TAP, mediaData));
                        }
                        return super.onSingleTapUp(e);
                    }
                });
        playerViewParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }

    /**
     * NEXT shows the text and after 1000 ms animates it over 600 ms according to
     * theaterModeEnabled; OTHER just shows it. The null check covers calls made after the views
     * are unbound.
     */
    public void manageNextVideoText(PlayerQueueState playerQueueState) {
        if (nextVideoText != null) {

            if (playerQueueState == PlayerQueueState.CURRENT) {
                nextVideoText.setVisibility(View.GONE);
            } else if (playerQueueState == PlayerQueueState.NEXT) {
                nextVideoText.setVisibility(View.VISIBLE);
                nextVideoText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayerUtility.theatrify(theaterModeEnabled, nextVideoText, 600L, null);
                    }
                }, 1000);

            } else if (playerQueueState == PlayerQueueState.OTHER) {
                nextVideoText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Undims a dimmed fragment so a reloaded or cast item starts undimmed.
     */
    private void initializeTheaterMode() {
        if(dimInTheaterMode){
            toggleTheaterMode(false);
        }
    }

    /**
     * Reuses this fragment for other media as a non-current OTHER item with controls off; returns
     * false if the views are not bound or no coordinator exists yet, though arguments and
     * mediaData are already replaced.
     */
    public boolean reload(MediaData mediaData) {

        if (getArguments() == null) {
            setArguments(new Bundle());
        }

        getArguments().putParcelable("espnmedia", mediaData);
        this.mediaData = mediaData;

        if (mediaData != null && videoDuration != null && videoTitle != null && videoImage != null
                && driverCoordinator != null) {

            LogHelper.d(TAG,"initialize(): setting mediaData to: " + mediaData.title);

            videoDuration.setText(mediaData.durationAsString());
            videoTitle.setText(mediaData.title);
            // Clears the previous thumbnail so the old picture is not shown while the new one
            // loads.
            videoImage.setImageResource(R.color.transparent);
            shareTitle.setText(mediaData.title);
            // Share row and next-video text start fully transparent for the reused item.
            shareContainer.setAlpha(0.0f);
            nextVideoText.setAlpha(0.0f);

            setupShareButton();
            PopulateImage.withCenterFit(getActivity(), mediaData.thumbnailUrl, videoImage, null);
            // The queue state is changed to OTHER before the coordinator reloads the new media.
            driverCoordinator.setPlayerQueueState(PlayerQueueState.OTHER);
            manageNextVideoText(PlayerQueueState.OTHER);
            initializeTheaterMode();
            playerSurface.setShowIntegratedControlsOnPlay(false);
            playerSurface.getSimplePlayerView().setUseController(false);
            driverCoordinator.reload(this.mediaData);
        } else {
            LogHelper.e(TAG,"initialize(): No media to setup player with");
            return false;
        }

        return true;
    }

    @Override
    public void toggleTheaterMode(boolean enable) {
        // Calling toggleTheaterMode(true) twice returns at once the second time.
        if (dimInTheaterMode == enable) {
            return;
        }

        dimInTheaterMode = enable;
        // Dimming animates over 600 ms and undimming over 300 ms.
        int duration = 600;

        if(!enable){
            duration = 300;
        }

        // The dim flag changes for every fragment, but only the current one animates its share
        // row.
        if (isCurrentFragment()) {
            PlayerUtility.theatrify(enable, shareContainer, duration, null);
        }
    }

    /**
     * Needs a coordinator; with none it throws.
     */
    private boolean isCurrentFragment() {
        return driverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT;
    }

    public MediaData getMedia() {
        return mediaData;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // No coordinator means the fragment was built without media, so there is nothing to clean
        // up.
        if (driverCoordinator == null) {
            return;
        }

        // The home-screen video keeps its coordinator, a current item is backgrounded and then
        // cleaned up, and any other item is only cleaned up.
        if (isHomeScreenVideo) {
            mediaObserver.background();
        } else if (driverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            mediaObserver.background();
            driverCoordinator.background();
            driverCoordinator.cleanup(false);
        } else {
            driverCoordinator.cleanup(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A video paused before onPause stays paused; either way the flag is reset afterwards.
        if (!isVideoInPausedState && driverCoordinator != null) {
            updatePlayerOnResume();
        }

        isVideoInPausedState = false;
    }

    private void updatePlayerOnResume() {
        // The current item resumes and, with a cast device connected, undims the share row over
        // 600 ms; other items are restored.
        if (driverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            driverCoordinator.resume();
            if (EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
                PlayerUtility.theatrify(false, shareContainer, 600L, null);
            }
        } else {
            driverCoordinator.restore();
        }

        mediaObserver.restore();
        adjustPlayerViewHeight();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (driverCoordinator == null) {
            return;
        }

        // The state is read first because updatePlayerOnPause pauses the coordinator, after which
        // isPlaying would always be false.
        updateVideoPauseState();

        if (!isVideoInPausedState) {
            updatePlayerOnPause();
        }
    }

    private void updatePlayerOnPause() {
        if (playerSurface != null && playerSurface.getSimplePlayerView() != null) {
            playerSurface.getSimplePlayerView().hideController();
        }

        if (driverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            driverCoordinator.pause();
            // The current item is paused and detached from the surface, while other items are
            // backgrounded.
            playerSurface.setPlayer(null);
        } else {
            mediaObserver.background();
            driverCoordinator.background();
        }
    }

    private void updateVideoPauseState() {
        if (!driverCoordinator.isPlaying()) {
            isVideoInPausedState = true;
        }
    }

    /**
     * Needs a coordinator; with none it throws.
     */
    public void updateCoordinatorQueueState(PlayerQueueState queueState) {
        driverCoordinator.setPlayerQueueState(queueState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Also called from onCreateView, which happens before any real configuration change.
        super.onConfigurationChanged(newConfig);

        playerSurface.updateFullScreenControls(newConfig.orientation);

        if (newConfig.orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
            shareContainer.setVisibility(View.GONE);
        } else {
            shareContainer.setVisibility(View.VISIBLE);
        }

        adjustPlayerViewHeight();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playerViewParent.getLayoutParams();
        // The is_landscape boolean resource picks vertical centering or top alignment; the cast
        // requires the parent to be a FrameLayout.
        lp.gravity = getContext().getResources().getBoolean(R.bool.is_landscape) ? Gravity.CENTER_VERTICAL : Gravity.TOP;
        playerViewParent.setLayoutParams(lp);
    }


    public void setHeadLineViewVisibility(final int visibility){
        // Runs on the UI thread so it can be called from other threads, and it needs the fragment
        // to be attached to an activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(headLineView.getVisibility() != visibility) {
                    headLineView.setVisibility(visibility);
                }
            }
        });
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public PlayerView getPlayerSurface() {
        return playerSurface;
    }

    public AbstractDriverCoordinator getDriverCoordinator() {
        return driverCoordinator;
    }

    private void adjustPlayerViewHeight() {
        Activity activity = getActivity();

        if (activity != null) {
            Point screenSize = MediaUtility.getScreenSize(activity);
            ViewGroup.LayoutParams layoutParams = playerSurface.getLayoutParams();
            // The height comes from MediaUtility, using the screen width, the screen height and
            // the current orientation.
            layoutParams.height = MediaUtility.getPlayerViewHeight(screenSize.x, screenSize.y,
                    activity.getResources().getConfiguration().orientation);
        }
    }

    /**
     * Once cleared, onDetach treats this fragment by its queue state and cleans up the
     * coordinator.
     */
    public void removeHomeScreenVideoDesignation() {
        isHomeScreenVideo = false;
    }

    /**
     * Cast mode undims the fragment and always hides the share icon; onVODMode shows the icon
     * again only when shareText is non-empty.
     */
    @Override public void onChromeCastMode() {
        initializeTheaterMode();
        shareIcon.setVisibility(View.GONE);
    }

    @Override public void onVODMode() {
        setupShareButton();
    }
}
