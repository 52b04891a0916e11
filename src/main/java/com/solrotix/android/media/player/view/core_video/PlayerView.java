package com.solrotix.android.media.player.view.core_video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.interfaces.StreamDataProvider;
import com.solrotix.android.media.listener.FullScreenOrientationCoordinator;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.view.MediaDataShareListener;
import com.solrotix.android.media.player.view.VisibilityChangeFrameLayout;
import com.solrotix.android.media.player.view.overlay.ClosedCaptionController;
import com.solrotix.android.media.player.view.overlay.ControllerView;
import com.solrotix.android.media.player.view.overlay.ESPNPlaybackControlView;
import com.solrotix.android.media.player.view.overlay.ListenOnDemandOverlayView;
import com.solrotix.android.media.player.view.overlay.OnDemandPlayerControllerView;
import com.solrotix.android.media.utils.EspnCaptionsManager;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.ui.TouchDelegateUtil;
import com.solrotix.widgets.IconView;
import com.solrotix.widgets.utilities.PopulateImage;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Custom view to display and render exoplayer content.  Optionally attaches an external view provider to manage the appearance and behavior of the underlying media player.
 *
 */
public class PlayerView extends FrameLayout implements View.OnTouchListener, ESPNMediaObserver {
    private static final String TAG = PlayerView.class.getSimpleName();

    private Handler handler = new Handler(Looper.getMainLooper());

    protected int showTimeout = 0;
    private MediaData mediaData;

    /*
     * The custom (external) controller view
     */
    private ControllerView externalControllerView;
    private VisibilityChangeFrameLayout loadingIndicator;
    private ESPNPlaybackControlView integratedControllerView;
    private ControllerView.VisibilityListener externalControllerVisibilityListener;
    private boolean shutterStartTransitionInProgress;

    private boolean isLive = false;
    private boolean isCustomController = false;
    private boolean isPersistentController = false;
    private boolean isAudioOnly = false;

    /*
     * Hook for suspending the display of the progress bar.
     */
    private boolean suspendShowingProgressBar = false;

    private ESPNSimplePlayerView simplePlayerView;
    private ExoPlayer player;
    private View shutter;

    private boolean showIntegratedControlsOnPlay = false;
    private IconView streamPickerButton;

    private IconView mFullScreenButton;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int resId = R.layout.media_player_view;

        if (attrs != null) {

            // The array is recycled in the finally block so it is returned even if reading an
            // attribute throws.
            final TypedArray playerViewAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0);

            try {
                isLive = playerViewAttributes.getBoolean(R.styleable.PlayerView_is_live, isLive);
                isCustomController = playerViewAttributes.getBoolean(R.styleable.PlayerView_is_custom_controller, isCustomController);
                isPersistentController = playerViewAttributes.getBoolean(R.styleable.PlayerView_is_persistent_controller, isPersistentController);
                showTimeout = playerViewAttributes.getInt(R.styleable.PlayerView_show_timeout, showTimeout);
                showIntegratedControlsOnPlay = playerViewAttributes.getBoolean(R.styleable.PlayerView_show_controls_on_play, showIntegratedControlsOnPlay);
                isAudioOnly = playerViewAttributes.getBoolean(R.styleable.PlayerView_is_audio_only, isAudioOnly);
                resId = playerViewAttributes.getResourceId(R.styleable.PlayerView_media_layout, resId);
                // Field initializers run before this constructor body, wherever they are declared.
                // So the default false for showProgressBar is already set when it is read here and
                // then used in createCompositeLayout().
                showProgressBar = playerViewAttributes.getBoolean(R.styleable.PlayerView_show_progress_bar, showProgressBar);
            } finally {
                playerViewAttributes.recycle();
            }
        }

        createCompositeLayout(context, resId, attrs, defStyleAttr);
        setOnTouchListener(this);
        setVisibilityChangeListener();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This constructor inflates nothing and leaves simplePlayerView, shutter and the
        // controllers null. Most methods here would then throw.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setVisibilityChangeListener() {
        if (loadingIndicator != null) {
            loadingIndicator.setOnVisibilityChangeListener(new VisibilityChangeFrameLayout.OnVisibilityChangeListener() {

                @Override
                public void onVisibilityChange(int visibility) {
                    // The play/pause controls are the inverse of the spinner. They are hidden
                    // while loading shows and shown again when it hides, so the two never overlap.
                    int playPauseVisibility = visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;

                    if (!useCustomController()) {
                        // While ad controls are hidden, the play/pause container is left alone so
                        // the spinner cannot bring it back during an ad.
                        if (!hideAdControls)
                            simplePlayerView.setPlayPauseContainerVisibility(playPauseVisibility);
                    } else {
                        // Only the on-demand external controller has a play/pause container. Live
                        // and other external controllers are not touched.
                        if (!isLive && externalControllerView instanceof OnDemandPlayerControllerView) {
                            ((OnDemandPlayerControllerView) externalControllerView).setPlayPauseContainerVisibility(playPauseVisibility);
                        }
                    }
                }
            });
        }
    }

    /**
     * Create the container view that will host the ESPNSimplePlayerView and custom controller views.
     * <p>
     * Initialize the controller for convenient access.
     *
     * @param context
     * @param resId
     * @param attrs
     * @param defStyle
     */
    private void createCompositeLayout(@NonNull Context context, int resId, @NonNull AttributeSet attrs, int defStyle) {
        // The layout is inflated directly into this view, so any controller it declares becomes a
        // direct child of this view, ahead of the player view that is added at index 0 below.
        LayoutInflater.from(context).inflate(resId, this);

        // Retrieve the custom controller view
        externalControllerView = findViewById(R.id.media_controller);

        // The player view gets the same attributes and style as this container, so attributes set
        // on the PlayerView tag also configure the inner ExoPlayer view.
        simplePlayerView = new ESPNSimplePlayerView(context, attrs, defStyle);

        // Retrieve the integrated controller
        assignIntegratedControllerView();

        // The built-in ExoPlayer controller stays off until a playback state event or
        // updateControllerView() decides which controller should be used.
        simplePlayerView.setUseController(false);

        VisibilityChangeFrameLayout overlayLayout;
        // The loading indicator exists only when show_progress_bar is set. Otherwise
        // loadingIndicator stays null, and enableLoadingIndicator() and the visibility listener do
        // nothing.
        if (showProgressBar) {
            overlayLayout = simplePlayerView.findViewById(R.id.exo_overlay);
            // With a root given, inflate() returns the root. So loadingIndicator is the
            // exo_overlay container itself, not the inflated spinner, and exo_overlay must be a
            // VisibilityChangeFrameLayout or this cast throws.
            loadingIndicator = (VisibilityChangeFrameLayout) LayoutInflater.from(context).inflate(R.layout.circular_progress, overlayLayout);
        }

        // Retrieve shutter view for coordinating image overlays
        shutter = simplePlayerView.findViewById(R.id.exo_shutter);

        // Keep the custom controller hidden until it is put to use.
        if (externalControllerView != null) {
            externalControllerView.setVisibility(GONE);
        }

        /**
         * Add the Espn PlayerView to this container.
         */
        addView(simplePlayerView, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void provisionClosedCaptioning(boolean closedCaptioningEnabled){
        new ClosedCaptionController(this, closedCaptioningEnabled).provisionClosedCaptioning();
    }

    public void toggleClosedCaptioning(){
        ESPNSimplePlayerView simplePlayerView = this.getSimplePlayerView();

        if (simplePlayerView != null && simplePlayerView.getSubtitleView() != null)
            simplePlayerView.getSubtitleView().setVisibility(EspnCaptionsManager.getInstance().isEnabled() ? VISIBLE : GONE);
    }

    /**
     * The ESPNSimplePlayerView provides configuration methods to apply custom controllers.  This class abstracts the
     * underlying ESPNSimplePlayerView class, and provides an integrated controller view. This method isolates the
     * integrated controller view from the ESPNSimplePlayerView object.
     */
    private void assignIntegratedControllerView() {
        // Only the first ESPNPlaybackControlView among the direct children is taken. If none is
        // found, integratedControllerView stays null, and hideControlsForAd(),
        // setIntegratedControllerVisibilityChangeListener() and the fade completion would have
        // nothing to act on.
        for (int i = 0; i < simplePlayerView.getChildCount(); i++) {
            View view = simplePlayerView.getChildAt(i);
            if (view instanceof ESPNPlaybackControlView) {
                LogHelper.d(TAG, "PlayerView(): found integrated controller on EspnSimpleExoPlayerView.");
                integratedControllerView = (ESPNPlaybackControlView) view;
                integratedControllerView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Set the player, and apply to the internal ESPNSimplePlayerView.  If the externalControllerView view is in use, set the player.
     *
     * @param player
     */
    public void setPlayer(SimpleExoPlayer player) {
        // Subscribing here means a view that gets a player starts receiving buffering and playback
        // events. prepareForChromecast() and onDetachedFromWindow() undo this.
        CommonMediaBus.getInstance().subscribe(this);
        this.player = player;
        simplePlayerView.setPlayer(player);

        if (externalControllerView != null) {
            externalControllerView.setPlayer(player);
            // The controller is given the current mediaData, so setMediaData() should be called
            // first, or the controller gets null.
            externalControllerView.setMediaData(mediaData);
        }
        // This runs after the player is stored, so the null-player guard in updateControllerView()
        // passes.
        updateControllerView();
    }

    public void setShowIntegratedControlsOnPlay(boolean showIntegratedControlsOnPlay) {
        this.showIntegratedControlsOnPlay = showIntegratedControlsOnPlay;
    }

    /**
     * Prepares the views for when video is handed off to Chromecast.
     */
    public void prepareForChromecast() {
        CommonMediaBus.getInstance().unSubscribe(this);
        // Clearing the player makes a later updateControllerView() fall into the no-player branch,
        // unless the external controller is a ListenOnDemandOverlayView.
        this.player = null;
        simplePlayerView.setUseController(false);

        if (externalControllerView != null) {
            externalControllerView.setVisibility(VISIBLE);
        }

    }

    /**
     * Prepares the views for playing home screen videos.
     */
    public void prepareForHomeScreenVideos() {
        CommonMediaBus.getInstance().subscribe(this);
        simplePlayerView.setUseController(false);

        if (externalControllerView != null) {
            externalControllerView.setVisibility(VISIBLE);
        }

    }

    public void subscribeToCommonMediaBus() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    /**
     * Detaches the player from the simple player view.
     */
    public void releasePlayerFromSimpleView() {
        if (simplePlayerView != null) {
            simplePlayerView.setPlayer(null);
        }

    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;

        if (externalControllerView != null) {
            externalControllerView.setMediaData(this.mediaData);
        }
        // The share, full-screen and stream-picker listeners are reattached on every call. Each
        // one takes the newest mediaData, and each picks its button from whichever controller is
        // active at that moment.
        setShareButtonClickListener();
        setFullScreenButtonClickListener();
        setStreamPickerButtonClickListener();
    }

    private void setFullScreenButtonClickListener() {
        if (useCustomController()) {
            // Which controller the button comes from depends on useCustomController() at this
            // moment. If the controller mode changes later, the listener stays on the old button
            // until setMediaData() is called again.
            mFullScreenButton = externalControllerView.findViewById(R.id.fullscreen_button);
        } else {
            mFullScreenButton = simplePlayerView.findViewById(R.id.fullscreen_button);
        }

        if (mFullScreenButton != null) {
            mFullScreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = PlayerView.this.getContext();
                    if (context instanceof FullScreenOrientationCoordinator.FullScreenListener) {
                        ((FullScreenOrientationCoordinator.FullScreenListener) context).onFullScreenButtonClicked();
                    }
                }
            });
        }

        // In ad mode the button is hidden even when it was just found, so it stays hidden after
        // each media change.
        if (hideAdControls && mFullScreenButton != null) {
            mFullScreenButton.setVisibility(GONE);
        }
    }

    public void updateFullScreenControls(int newConfig) {
        if (mFullScreenButton != null) {
            String iconFontUri = "";
            // The icon is given as an iconfont URI built from a string resource. Portrait and any
            // value other than landscape show the enter-fullscreen glyph.
            iconFontUri = "iconfont://" + getResources().getString(R.string.sc_fullscreen);
            if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
                iconFontUri = "iconfont://" + getResources().getString(R.string.sc_fullscreen_exit);
            }

            mFullScreenButton.setIconUri(Uri.parse(iconFontUri));
        }
    }

    private void setStreamPickerButtonClickListener() {
        if (useCustomController()) {
            // The button is looked up only on the external controller. Without a custom
            // controller, any button found on an earlier call keeps its listener.
            streamPickerButton = externalControllerView.findViewById(R.id.streamPicker);
        }

        if (streamPickerButton != null) {
            streamPickerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = PlayerView.this.getContext();
                    if (context instanceof StreamDataProvider) {
                        ((StreamDataProvider) context).showStreamPicker(null, true);
                    }
                }
            });

        }
    }

    /**
     * This API enables/disables the live controller and toggles the behavior of externalControllerView TVOD video controller.
     *
     * This flag is ignored when isLive is TRUE.
     *
     * @param customControllerEnabled
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void enableCustomController(boolean customControllerEnabled) {
        if (externalControllerView != null) {
            // The flag can only be enabled when an external controller exists. Otherwise it is
            // forced to false, so useCustomController() cannot report true for a missing view.
            this.isCustomController = customControllerEnabled;
        } else {
            LogHelper.d(TAG, "enableCustomController(): unable to enable custom controller because controller view is null.");
            isCustomController = false;
        }

        updateControllerView();
    }

    /**
     * Apply the (possibly) new customController, removing a previously set one first.
     * <p>
     * <br/>Note: If the ControllerView instance is already on a view tree it must be removed from its parent.
     * @param externalControllerView
     *
     */
    public void setCustomController(ControllerView externalControllerView) {
        if (externalControllerView != null) {
            LogHelper.d(TAG, "setCustomController(): applying custom controller: " + externalControllerView.getClass().getCanonicalName());
            // The old controller is removed before the field is overwritten, because
            // removeExistingCustomController() reads the field to find it.
            removeExistingCustomController();
            this.externalControllerView = externalControllerView;
            // A view can have only one parent, and addView() throws if it already has one, so the
            // new controller is first taken off its current parent.
            if(this.externalControllerView.getParent() != null) {
                ((ViewGroup)this.externalControllerView.getParent()).removeView(this.externalControllerView);
            }
            addView(this.externalControllerView);
        } else {
            LogHelper.d(TAG, "setCustomController(): invalid externalControllerView object passed.");
        }

    }

    /**
     * This will remove the (possibly) existing custom controller:  finds it on the view tree, and removes it.
     */
    private void removeExistingCustomController() {

        View existingParent;
        View existingView = externalControllerView;

        if (existingView == null) {
            return;
        }

        // A directly attached controller is removed when it sits above index 0, and index 0 holds
        // the player view. A controller that is not a direct child is wrapped in a container, and
        // that wrapper is removed only when it sits above index 0.
        if (indexOfChild(existingView) > 0) {
            removeView(existingView);
        } else if (indexOfChild(existingView) < 0) {
            existingParent = (View) externalControllerView.getParent();
            if (indexOfChild(existingParent) > 0) {
                LogHelper.d(TAG, "setCustomController(): remove existing custom controller: " + existingParent.getClass().getCanonicalName());
                removeView(existingParent);
            }
        }
    }

    public void enableLoadingIndicator(final boolean enable) {
        // While showing is suspended, both show and hide requests are ignored, so the indicator
        // keeps whatever visibility it had.
        if (loadingIndicator != null && !suspendShowingProgressBar) {
            // INVISIBLE, not GONE, keeps the indicator's space in the layout. It also fires the
            // visibility listener that swaps the play/pause controls.
            loadingIndicator.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Determines whether the shutter view is displayed.
     *
     * @param enable whether to show the shutter; it always stays visible for audio-only content
     */
    public void enableShutter(final boolean enable) {
        LogHelper.d(TAG, "enableShutter:: " + enable);
        if (shutter != null) {
            // The change is posted to the shutter's queue, so it runs on the main thread after any
            // work already queued. This also applies when it is called from a Glide callback.
            shutter.post(new Runnable() {
                @Override
                public void run() {
                    // Audio-only content always keeps the shutter visible, since there is no video
                    // to reveal. Otherwise enable=false makes it INVISIBLE.
                    shutter.setVisibility(!enable && !isAudioOnly ? INVISIBLE : View.VISIBLE);
                }
            });
        }
    }

    /**
     * Provide interface to display a thumbnail while the video is loading and then hide it when the video decoder has loaded.
     *
     * @param imageUrl
     * @param showShutter
     */
    public void updateShutterViewImage(final String imageUrl, final boolean showShutter) {
        updateShutterViewImage(imageUrl, null, true, showShutter);
    }

    /**
     * Provide interface to display a thumbnail while the video is loading and then hide it when the video decoder has loaded.
     *
     * @param imageUrl
     * @param playerListener
     * @param updateShutterIfPlaying
     * @param showShutter
     */
    public void updateShutterViewImage(final String imageUrl, final PlayerStateListener playerListener, final boolean updateShutterIfPlaying, final boolean showShutter) {

        // Null or empty URLs do nothing, so the current thumbnail and shutter state are kept.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView thumbnailView = (ImageView) shutter.findViewById(R.id.video_thumbnail);
            if (thumbnailView != null) {
                PopulateImage.fromPriorImage(getContext(), imageUrl, thumbnailView, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The shutter is updated when the listener reports that playback has not
                        // started. Otherwise it is updated only if updateShutterIfPlaying is true,
                        // so a late image cannot cover video that is already playing.
                        if(playerListener != null && !playerListener.isPlaying()){
                            enableShutter(showShutter);
                        } else if (updateShutterIfPlaying) {
                            enableShutter(showShutter);
                        }
                        // Returning false in both callbacks lets Glide go on and set the image or
                        // the error itself.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Provide interface to display a thumbnail while the video is loading and then hide it when the video decoder has loaded.
     *
     * @param drawable
     */
    public void updateShutterViewImage(Drawable drawable) {
        if (drawable != null) {
            ImageView thumbnailView = shutter.findViewById(R.id.video_thumbnail);
            if (thumbnailView != null) {
                thumbnailView.setBackground(drawable);
                // A drawable thumbnail always shows the shutter at once, with none of the playing
                // checks used for URLs.
                enableShutter(true);
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        CrashlyticsHelper.logAndReportException(e);
    }

    @Override
    public void requestData(MediaDataRequestEvent requestEvent) {
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) mediaEvent);
        } else if (mediaEvent instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) mediaEvent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        CommonMediaBus.getInstance().unSubscribe(this);
        // A pending fade is cancelled, and the bus subscription is dropped when the view leaves
        // the window, so neither runs against a detached view.
        removeCallbacks(fadeTask);
        super.onDetachedFromWindow();
    }

    private void processMediaUIEvent(MediaUIEvent mediaUIEvent) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Showing and hiding happen only on ACTION_DOWN with an external controller in use and no
        // cast session active. Each tap flips the visibility once.
        if (canUserChangeControlsVisibility(event)) {
            if (externalControllerView.isVisible()) {
                externalControllerView.hide();
            } else {
                externalControllerView.show();
                if (externalControllerVisibilityListener != null) {
                    externalControllerVisibilityListener.onVisible(streamPickerButton);
                }
            }
        }

        // Returning false leaves the touch unconsumed, so child controls still receive it.
        return false;
    }

    public void setControllerVisibilityListener(ControllerView.VisibilityListener listener) {
        externalControllerVisibilityListener = listener;
    }

    private Runnable fadeTask = new Runnable() {
        @Override
        public void run() {
            fadeCustomController();
            fadeIntegratedController();
        }
    };

    /**
     * Act directly on MotionEvents that happen in the player view.  We want to ensure the custom controller
     * is in a visible or hidden state by this player based upon user action, not arbitrarily.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each down event cancels the pending fade and restarts it, so controls stay up as long as
        // the user keeps touching.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isPersistentController) {
            removeCallbacks(fadeTask);
            // 600 is the fade duration used below, so the fade starts early enough to finish at
            // the timeout. For example, 3000 gives a 2400 ms delay and the fade ends at 3000 ms. A
            // timeout of 600 or less gives a delay of zero or less, so the fade is queued at once.
            int fadeTimeout = (useCustomController() ? externalControllerView.getShowTimeout() : showTimeout) - 600;
            LogHelper.d(TAG, "dispatchTouchEvent(): fading controls in " + fadeTimeout + " ms.");
            postDelayed(fadeTask, fadeTimeout);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Prevent the user from changing the display status (show/hiding) external controllerView if the custom controller view is not displayed.
     * <p>
     * Also, if the device is currently chromecasting the video, do not allow the user to show/hide to controls.  That means the local controls
     * can't be displayed either.
     *
     * @param event
     * @return
     */
    private boolean canUserChangeControlsVisibility(MotionEvent event) {
        // Casting blocks local show and hide even when a custom controller is present.
        return useCustomController() && (event.getAction() == MotionEvent.ACTION_DOWN) && !EspnVideoCastManager.getEspnVideoCastManager().isCasting();
    }

    public void hideExternalController() {
        externalControllerView.setVisibility(GONE);
    }

    public void setIsCustomController(boolean b) {
        isCustomController = b;
    }

    public void enableSimplePlayerViewListener(boolean enable) {
        simplePlayerView.enableShowHideForListener(enable);
    }

    /**
     * The conditions to check in order to determine if custom controller view is in use.
     *
     * @return
     */
    public boolean useCustomController() {
        // The external controller is used only if it exists, and only for live content or when the
        // custom flag is set.
        return externalControllerView != null && (isLive || isCustomController);
    }

    /**
     * Perform the external controller update.  Protect against the case where updateController is called prior to the player being assigned.
     */
    private void updateControllerView() {

        // Controllers that need a player are not shown until one is attached. A
        // ListenOnDemandOverlayView works without one.
        if (player == null && playerIsRequired()) {
            LogHelper.d(TAG, "updateController(): no attached player.  disregarding controller update.");
            simplePlayerView.setUseController(false);
            return;
        }

        if (useCustomController()) {
            LogHelper.d(TAG, "updateController(): utilizing custom controller view...disabling simple controller.");
            simplePlayerView.setUseController(false);
            if (externalControllerView != null) {
                externalControllerView.setVisibility(VISIBLE);
            }
        } else {
            // The integrated controller is turned on here only in persistent mode. Otherwise it
            // waits for a playback state event to enable it.
            if (isPersistentController) {

                simplePlayerView.setUseController(true);
                simplePlayerView.showController();
            }
            if (externalControllerView != null) {
                externalControllerView.setVisibility(GONE);
            }
        }
    }

    private boolean playerIsRequired() {
        // Only the listen-on-demand overlay may be shown before a player exists.
        return !(externalControllerView instanceof ListenOnDemandOverlayView);
    }

    /**
     * Event processing method for MediaStateEvents.
     *
     * @param mediaStateEvent
     */
    private void processMediaStateEvent(MediaStateEvent mediaStateEvent) {
        // Events for other media are ignored, so several players sharing the bus do not drive each
        // other's UI.
        if (MediaUtility.isCurrentMedia(mediaStateEvent, this.mediaData)) {
            LogHelper.d(TAG, "processMediaStateEvent(): processing UI event: " + mediaStateEvent.type);

            switch (mediaStateEvent.type) {
                case BUFFERING_START:
                    // Each UI change is posted to the main-looper handler, so views are touched on
                    // the main thread whatever thread delivers the bus event.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            enableLoadingIndicator(true);
                        }

                    });

                    break;
                case BUFFERING_END:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            enableLoadingIndicator(false);
                        }

                    });

                    break;
                case PLAYBACK_RESUMED:
                case PLAYBACK_STARTED:
                case PLAYER_INITIALIZED:
                    /**
                     * Enable the controller upon player state changes or
                     * disable it for custom controller view application
                     */
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // While a shared-element transition runs, the thumbnail is kept so the
                            // animation has something to show. The spinner and controller are
                            // still updated.
                            if (!shutterStartTransitionInProgress) {
                                enableShutter(false);
                            }
                            enableLoadingIndicator(false);
                            // The integrated controller is enabled only when no external
                            // controller is in use, and it is shown or hidden according to
                            // showIntegratedControlsOnPlay.
                            if (!useCustomController()) {
                                simplePlayerView.setUseController(true);
                                if (showIntegratedControlsOnPlay) {
                                    simplePlayerView.showController();
                                } else {
                                    simplePlayerView.hideController();
                                }
                            }
                        }
                    });
                    break;
                case PLAYBACK_COMPLETED:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // After completion the shutter covers the last video frame again.
                            enableShutter(true);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Attach shareListener to default view's share button in case custom controller is not set.
     */
    private void setShareButtonClickListener(){
        //Pass the same mediaData to sharelistener if custom controller is not set, so that listener can be reused
        ImageButton shareButton = simplePlayerView.findViewById(R.id.share_button);
        if(shareButton != null){
            shareButton.setOnClickListener(new MediaDataShareListener(this.mediaData, getContext()));
        }
    }

    private void fadeCustomController() {
        if(!isPersistentController) {
            // The fade runs for 600 ms down to alpha 0. Persistent controllers are never faded.
            PlayerUtility.fadeAnimation(true, externalControllerView, 600, new PlayerUtility.TheaterCompleteListener() {
                @Override
                public void onTheaterComplete() {
                    if (externalControllerView != null) {
                        externalControllerView.setVisibility(GONE);
                        // Alpha is reset to 1 after the view is hidden, so the next show() is not
                        // invisible.
                        externalControllerView.setAlpha(1.0f);
                    }
                }
            }, 0f);
        }
    }

    private void fadeIntegratedController() {
        PlayerUtility.fadeAnimation(true, integratedControllerView, 600, new PlayerUtility.TheaterCompleteListener() {
            @Override
            public void onTheaterComplete() {
                if (integratedControllerView != null) {
                    // INVISIBLE rather than GONE keeps the integrated controller's layout space,
                    // and alpha is restored for the next show.
                    integratedControllerView.setVisibility(View.INVISIBLE);
                    integratedControllerView.setAlpha(1.0f);
                }
            }
        }, 0f);
    }

    /**
     * Hides the seek bar and the play/pause controls of the integrated controller for ads.
     */
    public void hideControlsForAd() {
        integratedControllerView.getSeekbar().setVisibility(View.INVISIBLE);
        integratedControllerView.setPlayPauseContainerVisibility(View.GONE);
    }

    public ControllerView getExternalControllerView(){
        return externalControllerView;
    }

    public boolean getIsLive(){
        return isLive;
    }

    public void setIsLive(boolean isLive){
        this.isLive = isLive;
    }

    public ESPNSimplePlayerView getSimplePlayerView(){
        return simplePlayerView;
    }

    public MediaData getMediaData(){
        return mediaData;
    }

    public void setIsPersistentController(boolean isPersistentController) {
        this.isPersistentController = isPersistentController;
    }

    public void setSuspendShowingProgressBar(boolean show) {
        suspendShowingProgressBar = show;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The touch area depends on measured sizes, so it is recomputed whenever this view's size
        // changes.
        expandFullScreenButtonHitRectToCorner();
    }

    private void expandFullScreenButtonHitRectToCorner(){
        if(mFullScreenButton != null){
            int seekBarWrapperOuterPadding;
            View fullStreamButtonConatiner = (View)mFullScreenButton.getParent();

            seekBarWrapperOuterPadding = getContext().getResources().getDimensionPixelSize(R.dimen.seek_bar_wrapper_outer_padding);

            // The hit area spans the whole parent of the button. Its left edge is the parent width
            // minus the button width minus the padding, and its top is 0. For example, with a 1080
            // px parent, a 96 px button and 24 px padding, the area starts at x=960.
            TouchDelegateUtil.expandToSpecifiedTouchArea(fullStreamButtonConatiner, mFullScreenButton,
                    fullStreamButtonConatiner.getMeasuredWidth(), fullStreamButtonConatiner.getMeasuredHeight(),
                    fullStreamButtonConatiner.getMeasuredWidth() - mFullScreenButton.getMeasuredWidth() - seekBarWrapperOuterPadding, 0);
        }
    }

    /**
     * returns external controller showTimeout for Live.
     *
     * @return showTimeout value
     */
    public int getShowTimeout() {
        if (isLive) {
            // Live content reads its timeout from the external controller, so a live view must
            // have one. The value read from the attributes applies only to non-live content.
            return getExternalControllerView().getShowTimeout();
        }
        return showTimeout;
    }

    public void setIntegratedControllerVisibilityChangeListener(@NonNull ESPNPlaybackControlView.VisibilityListener listener)
    {
        integratedControllerView.setVisibilityListener(listener);
    }

    public void removeSubtitleView(){
        SubtitleView subtitleView = simplePlayerView.getSubtitleView();
        if(subtitleView != null){
            subtitleView.setVisibility(GONE);
        }
    }

    /**
     * Keeps the shutter thumbnail hidden while a shared element transition is in progress
     */
    public void setShutterStartTransitionInProgress(boolean inProgress) {
        shutterStartTransitionInProgress = inProgress;
    }

    /**
     * Returns the shutter thumbnail reference for transaction animation
     */
    public ImageView getShutterThumbnail() {
        // This returns null when the shutter layout has no video_thumbnail view.
        return shutter.findViewById(R.id.video_thumbnail);
    }

    public interface PlayerStateListener{

        boolean isPlaying();
    }

    private boolean showProgressBar = false;

    /**
     * Indicates whether the view must be hidden for ads.
     * */
    private boolean hideAdControls = false;

    /**
     * This only records the flag. It takes effect the next time setMediaData() reattaches the
     * full-screen button and the next time the spinner visibility changes.
     */
    public void setHideAdControls(boolean toggleAdControls){
        hideAdControls = toggleAdControls;
    }

    public boolean isHideAdControls(){
        return hideAdControls;
    }
}
