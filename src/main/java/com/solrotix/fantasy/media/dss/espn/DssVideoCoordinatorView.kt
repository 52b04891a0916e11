/*
 * Builds and drives the on-screen chrome around a DSS video surface. It picks full or base player
 * controls by view type, swaps layout constraints between windowed and landscape full-screen, and
 * fills the title, share, logo and live/time bug views. It also registers slide and fade
 * animations with the controls visibility modifier. Player events received through
 * subscribeToPlayerEvents drive control visibility, scrubbing, multi-jump and live-point state,
 * and user actions become DssCoordinatorMediaEvent posts on the shared bus. While casting, the
 * local video views are hidden and the seek bar and time texts are bound to the cast media
 * controller until breakDownChromecastControls restores them.
 */
package com.solrotix.fantasy.media.dss.espn

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.fentatia.player.AbstractPlayerView
import com.fentatia.player.PlayerEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.android.media.listener.ShareTracker
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.android.media.utils.CastUtil
import com.solrotix.android.media.utils.PlayerUtility
import com.solrotix.extensions.show
import com.solrotix.extensions.showOrInvisible
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.dss.controls.AbstractPlayerControls
import com.solrotix.fantasy.media.dss.controls.BasePlayerControls
import com.solrotix.fantasy.media.dss.controls.FullPlayerControls
import com.solrotix.fantasy.media.dss.espn.view.DssPlayerView
import com.solrotix.fantasy.media.dss.espn.view.DssVodPlayerViewComponent
import com.solrotix.fantasy.media.dss.espn.view.MultiJumpView
import com.solrotix.fantasy.media.dss.espn.view.TravelSeekBar
import com.solrotix.fantasy.media.dss.espn.watch.StreamDataProvider
import com.solrotix.fantasy.util.getTextFromTranslation
import com.solrotix.framework.media.player.bamplayer.animations.ControlsAnimation
import com.solrotix.framework.media.player.bamplayer.animations.ControlsFadeAnimation
import com.solrotix.framework.media.player.bamplayer.animations.ControlsSlideFadeAnimation
import com.solrotix.share.ShareData
import com.solrotix.share.ShareUtils
import com.solrotix.utilities.TimeHelper
import com.solrotix.watchespn.sdk.Airing
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * Duration in milliseconds of the bug view's alpha fade in showHideBugViewAnimation.
 */
private const val ALPHA_ANIMATION_DURATION: Long = 500
/**
 * Pixels taken off the landscape width of both the root view and the video container. For example,
 * a 2400-pixel-wide window gives both views a width of 2250.
 */
private const val FULL_SCREEN_ASPECT_RATIO_OFFSET: Int = 150

/**
 * Manages the DSS Vod View and the Controls View.
 * [AbstractPlayerControls] manages the views defining play/pause, seek (rewind and fast forward)
 * and the progressbar; this class manages the other views within the player
 * (such as the error message text and the title).
 *
 * Controls are hidden 3s after the user stops scrubbing.
 */
class DssVideoCoordinatorView(
    val playerViewType: PlayerViewType,
    private val activity: AppCompatActivity,
    private val view: View,
    private val streamDataProvider: StreamDataProvider? = null,
    private val playerDataProvider: PlayerDataProvider? = null,
    private val controlsVisibilityModifier: PlayerControlsVisibilityModifier,
    private val isPrestitialAd: Boolean = false
) : AbstractPlayerView(), DssPlayerView, PlayerControlsListener, MultiJumpView.AnimationListener {

    /**
     * Replaced by every setupPlayerControls call (in init, in setAiring for full controls, and in
     * setMedia when not casting). All the control accessors below read the instance that is
     * current at the time of the call.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    private lateinit var playerControls: AbstractPlayerControls
    /**
     * All layout lookups go through this component, which is built over the same root view that
     * ButterKnife binds.
     */
    private var dssVodPlayerUI: DssVodPlayerViewComponent = DssVodPlayerViewComponent(view)
    /**
     * Consulted for the casting, playing and device-connected state, and used to register the cast
     * status listener.
     */
    private val espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager()
    /**
     * Holds the player-event subscriptions that tearDown disposes.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * The 16:9 ratio, about 1.778; windowed mode divides the display width by it to get the video
     * height.
     */
    private val ASPECT_RATIO = (16.toDouble() / 9.toDouble())
    private var toolbar: Toolbar? = null
    /**
     * Last remaining-time text pushed to the bug view, so that an unchanged value is not set
     * again.
     */
    private var timeLeft = "0:00"
    /**
     * Created with no Looper argument, so it posts to the thread that built this view. Timer and
     * bug-text updates go through it.
     */
    val handler: Handler = Handler()
    /**
     * Cancelled with interruption and then cleared by cancelUiUpdater.
     */
    private var uiUpdater: ScheduledFuture<*>? = null
    private var airing: Airing? = null
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    private var mediaData: MediaData? = null
    /**
     * Cleared whenever handleToolbar installs a toolbar.
     */
    private var isDisplayingAdToolbar = false
    /**
     * The pending three-second auto-hide timer; hideControlsAfterTimeout disposes it before
     * starting a new one.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set together with closedCaptionMenuItem by setClosedCaptionProperties. The item is shown
     * when cast controls are set up, and only if this flag is true.
     */
    var shouldShowClosedCaption = false
    var closedCaptionMenuItem: MenuItem? = null
    /**
     * True from setupChromecastControls until breakDownChromecastControls. While true, scrubbing
     * neither hides the local controls nor starts the auto-hide timer.
     */
    private var isChromecastControlsVisible = false
    /**
     * Ensures the seek bar is bound to the cast controller once per cast session: either at setup
     * if the cast device is already playing, or on the first PLAYING status.
     */
    private var areCastSeekBarAndTimeIndicatorsSet = false
    /**
     * While true, the live-point stream is forced to false, so the live indicator gives way to the
     * current time during a scrub.
     */
    private var isScrubbing = false

    /**
     * Evaluated on each read from the fixed playerViewType; most view updates below run only when
     * this is true.
     */
    private val isFullPlayerControls: Boolean
        get() = isPVTFullScreen(playerViewType)

    /**
     * Shared by the picker button and the picker tooltip, so both open the picker and record that
     * it has been seen.
     */
    private val onStreamPickerClickListener = View.OnClickListener {
        streamDataProvider?.showStreamPicker()
        if (!Utils.hasSeenStreamPicker()) {
            Utils.setHasSeenStreamPicker()
        }
    }

    init {
        ButterKnife.bind(this, view)
        setupStreamPicker()
        setupPlayerControls()
        setUpControlAnimations()
        if (Utils.isLandscape()) {
            switchToFullScreen()
        }
    }

    /**
     * The loading and video views come from dssVodPlayerUI, and no shutter view is supplied.
     */
    override fun getLoadingView(): View? = dssVodPlayerUI.progressBar

    override fun getVideoView(): View? = dssVodPlayerUI.vidView

    override fun getShutterView(): View? = null

    fun getCastControllerContainer(): FrameLayout? = dssVodPlayerUI.castControllerContainer

    /**
     * A null configuration, or any orientation other than landscape, falls through to windowed
     * mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToFullScreen()
        } else {
            switchToWindowedMode()
        }
    }

    /**
     * Both affiliate-logo overloads do nothing in this view.
     */
    override fun updateAffiliateLogo() {
    }

    override fun updateAffiliateLogo(affiliateImageUrl: String?) {
    }

    /**
     * These getters read the current playerControls, so after setupPlayerControls replaces it they
     * return the new instance's views.
     */
    override fun getRemainingTimeTextView(): TextView? = playerControls.totalTime

    override fun getPlayPauseButton(): ImageView? = playerControls.playPause

    override fun getTimeElapsedTextView(): TextView? = playerControls.currentTime

    override fun getTimeSeekBar(): TravelSeekBar? = playerControls.seekBar

    override fun getContainerControlView(): View? = dssVodPlayerUI.controlsView

    override fun getFullScreenToggle(): View? = playerControls.fullscreenButton

    /**
     * Looks up surface_container on each call rather than caching it.
     */
    fun showPlayerViewContainer(isVisible: Boolean) {
        dssVodPlayerUI.videoContainer.findViewById<FrameLayout>(R.id.surface_container).show(isVisible)
    }

    fun showMessageOverlayContainer(isVisible: Boolean) {
        dssVodPlayerUI.messageOverlayContainer.show(isVisible)
    }

    @OnClick(R.id.vodPlayerIvForwardSeek, R.id.vodPlayerIvBackwardSeek, R.id.upNextBtnPlay)
    @Optional
    fun onNextIconClicked(v: View) {
        when (v.id) {
            R.id.vodPlayerIvBackwardSeek -> playerControls.iconBackwardSeek?.let {
                if (it.isActive) DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.BACKWARD_SEEK_TAP, mediaData
                    )
                )
            }
            R.id.vodPlayerIvForwardSeek -> playerControls.iconForwardSeek?.let {
                if (it.isActive) DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.FORWARD_SEEK_TAP, mediaData
                    )
                )
            }
            R.id.upNextBtnPlay -> DssCoordinatorRxDataBus.instance.post(
                DssCoordinatorPlayNextMediaEvent(
                    DssCoordinatorMediaEvent.EventType.PLAY_NEXT_VIDEO,
                    mediaData,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Only full controls show a stream picker; other view types leave its visibility as it is.
     */
    override fun setHasMultipleStreams(hasMultipleStreams: Boolean) {
        if (isFullPlayerControls) {
            dssVodPlayerUI.streamPicker.show(hasMultipleStreams)
        }
    }

    private fun setupStreamPicker() {
        dssVodPlayerUI.streamPicker?.setOnClickListener(onStreamPickerClickListener)
    }

    /**
     * With full controls, the controls are rebuilt first, then the title, share and logo are
     * filled. setUpShareButton(airing) also replaces mediaData with data built from the airing.
     * The live indicator is set for every view type except the carousel.
     */
    override fun setAiring(airing: Airing) {
        this.airing = airing
        if (isFullPlayerControls) {
            setupPlayerControls()
            setUpTitle(airing)
            setUpShareButton(airing)
            setUpPlayerLogos(airing)
        }
        if (!isPVTCarousel(playerViewType)) {
            setUpLiveIndicator(airing)
        }
    }

    private fun setUpPlayerLogos(airing: Airing) {
        // The logo is only ever shown here, so a logo set for an earlier direct-auth airing stays
        // visible.
        if (airing.canDirectAuth()) {
            dssVodPlayerUI.logoImageView?.setImageResource(R.drawable.espn_plus_logo_on_dark)
            dssVodPlayerUI.logoImageView?.visibility = View.VISIBLE
        }
    }

    private fun setUpLiveIndicator(airing: Airing) {
        // Replay airings leave the bug view as it is. Others get the uppercased "base.live"
        // translation and the view is shown.
        if (!airing.replay()) {
            dssVodPlayerUI.bugView?.run {
                setText(ConfigManagerProvider.getInstance().translationManager.getTranslation("base.live")?.uppercase())
                show(true)
            }
        }
    }

    /**
     * The seek bar moves between these two containers when the orientation changes.
     */
    private val activeSeekbarContainerPortrait: FrameLayout?
        get() = dssVodPlayerUI.travelSeekBarContainerPortrait
    private val activeSeekbarContainerLandscape: FrameLayout?
        get() = dssVodPlayerUI.travelSeekBarContainerLandscape

    /**
     * With full controls, this brings back the portrait title and seek bar container and the
     * thumbnail, hides the landscape title, and moves the seek bar back into the portrait
     * container.
     */
    private fun switchToWindowedMode() {
        if (isFullPlayerControls) {
            activeSeekbarContainerPortrait?.let { it.visibility = View.VISIBLE }
            dssVodPlayerUI.titleContainerPortrait?.let { it.visibility = View.VISIBLE }
            dssVodPlayerUI.titleTextViewPortrait?.let { it.visibility = View.VISIBLE }
            dssVodPlayerUI.titleTextViewLandscape?.let { it.visibility = View.GONE }
            // Each call detaches playerControls.seekBar from whatever parent holds it before
            // adding it here, so the bar ends up as a child of this container.
            activeSeekbarContainerPortrait?.let {
                it.addView(removeTravelBarFromParent(false))
                it.addView(removeTravelBarFromParent(true))
            }
            dssVodPlayerUI.thumbnailImageView.visibility = View.VISIBLE
            setWindowedConstraintsOnVideo()
        }
    }

    /**
     * The height comes from the display width: a 1440-pixel-wide display gives 1440 / 1.7778 = 810
     * pixels. The container is anchored to the parent top with its bottom constraint unset, so it
     * does not stretch, and the root view wraps it.
     */
    private fun setWindowedConstraintsOnVideo() {
        val parent = dssVodPlayerUI.videoContainerParent.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams = dssVodPlayerUI.rootView.layoutParams as ConstraintLayout.LayoutParams
        val windowManager = activity.windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        parent.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        parent.height = Math.round(size.x.toFloat() / ASPECT_RATIO.toFloat())
        parent.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        parent.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        dssVodPlayerUI.videoContainerParent.layoutParams = parent
        dssVodPlayerUI.rootView.layoutParams = layoutParams
        dssVodPlayerUI.rootView.postInvalidate()
    }

    /**
     * The decor view's measured size is used when both its dimensions are non-zero. Otherwise, for
     * example before the first layout, the real display size is used. The swap makes width the
     * longer side: a measured 1080 x 2400 becomes width 2400 and height 1080.
     */
    private fun switchToFullScreen() {
        if (isFullPlayerControls) {
            activeSeekbarContainerLandscape?.let { base ->
                base.addView(removeTravelBarFromParent(false))
                base.addView(removeTravelBarFromParent(true))
            }
            activeSeekbarContainerPortrait?.let { it.visibility = View.GONE }
            dssVodPlayerUI.titleContainerPortrait?.let { it.visibility = View.GONE }
            dssVodPlayerUI.titleTextViewLandscape?.let { it.visibility = View.VISIBLE }
            dssVodPlayerUI.thumbnailImageView.visibility = View.GONE
            var activityWidth: Int
            var activityHeight: Int
            val peekDecorView = activity.window.peekDecorView()
            val isPeekDecorViewHeight = peekDecorView != null && peekDecorView.measuredHeight != 0
            val isPeekDecorViewWidth = peekDecorView != null && peekDecorView.measuredWidth != 0
            if (isPeekDecorViewHeight && isPeekDecorViewWidth) {
                activityHeight = peekDecorView?.measuredHeight ?: 0
                activityWidth = peekDecorView?.measuredWidth ?: 0
            } else {
                val windowManager = activity.windowManager
                val defaultDisplay = windowManager.defaultDisplay
                val size = Point()
                defaultDisplay.getRealSize(size)
                activityHeight = size.y
                activityWidth = size.x
            }
            if (activityWidth < activityHeight) {
                val tempHeight = activityHeight
                activityHeight = activityWidth
                activityWidth = tempHeight
            }
            setFullScreenConstraintsOnVideoView(activityHeight, activityWidth)
        }
    }

    /**
     * Root and container get the same height and the same width less 150 pixels. The dimension
     * ratio is cleared so it cannot override these sizes, and the container is pinned to the top
     * and bottom of the root.
     */
    private fun setFullScreenConstraintsOnVideoView(height: Int, width: Int) {
        val parent = dssVodPlayerUI.videoContainerParent.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams = dssVodPlayerUI.rootView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height
        layoutParams.width = width - FULL_SCREEN_ASPECT_RATIO_OFFSET
        parent.height = height
        parent.width = width - FULL_SCREEN_ASPECT_RATIO_OFFSET
        parent.dimensionRatio = null
        parent.topToTop = dssVodPlayerUI.rootView.id
        parent.bottomToBottom = dssVodPlayerUI.rootView.id
        dssVodPlayerUI.videoContainerParent.layoutParams = parent
        dssVodPlayerUI.rootView.layoutParams = layoutParams
        dssVodPlayerUI.rootView.postInvalidate()
    }

    /**
     * Returns the seek bar after removing it from its parent, or null when the controls have no
     * seek bar.
     */
    private fun removeTravelBarFromParent(isChromeCastSeekBar: Boolean): ProgressBar? {
        return playerControls.seekBar?.run {
            (this.parent as ViewGroup).removeView(this)
            this
        }
    }

    /**
     * Stores the media even when it is null. Controls are rebuilt only when not casting, so a
     * casting session keeps its current controls instance. The title and share button are then
     * filled from the media.
     */
    override fun setMedia(mediaData: MediaData?) {
        this.mediaData = mediaData
        if (isFullPlayerControls) {
            if (!espnVideoCastManager.isCasting()) {
                setupPlayerControls()
            }
            val mediaMetaData = mediaData?.mediaMetaData
            setUpTitle(mediaMetaData?.title)
            setUpShareButton(mediaData)
            mediaData?.let {
                dssVodPlayerUI.titleTextViewPortrait?.text =
                        it.mediaMetaData.title
            }
            // The seek bar goes to the container for the current orientation, and the `?: return`
            // only leaves early when that container is absent.
            if (!Utils.isLandscape()) {
                activeSeekbarContainerPortrait?.addView(removeTravelBarFromParent(false))
                    ?: return
            } else {
                activeSeekbarContainerLandscape?.addView(removeTravelBarFromParent(false))
                    ?: return
            }
        }
    }

    /**
     * Uses the airing's name as the title; a null airing gives a null title.
     */
    private fun setUpTitle(airing: Airing?) {
        setUpTitle(airing?.name)
    }

    /**
     * Writes both title views but shows only the one that matches the current orientation.
     */
    fun setUpTitle(title: String?) {
        dssVodPlayerUI.titleTextViewPortrait?.text = title
        dssVodPlayerUI.titleTextViewLandscape?.text = title
        dssVodPlayerUI.titleTextViewPortrait.show(!Utils.isLandscape())
        dssVodPlayerUI.titleTextViewLandscape.show(Utils.isLandscape())
    }

    /**
     * Only full controls show the error; hideErrorMessage below hides it for any view type.
     */
    override fun showErrorMessage() {
        if (isFullPlayerControls) {
            dssVodPlayerUI.errorLayoutText.text =
                    getTextFromTranslation("video.errorRetrievingContent")?.uppercase()
            dssVodPlayerUI.errorLayout.visibility = View.VISIBLE
        }
    }

    override fun hideErrorMessage() {
        dssVodPlayerUI.errorLayout.visibility = View.GONE
    }

    /**
     * Passes the current airing's event id, which is null before setAiring, along with the shared
     * picker listener.
     */
    override fun showStreamPickerTooltip() {
        if (isFullPlayerControls) {
            Utils.showStreamPickerTooltip(
                activity, dssVodPlayerUI.streamPicker,
                airing?.eventId, onStreamPickerClickListener
            )
        }
    }

    /**
     * With no provider, the duration is 0 and the position is -1, so the range check fails and
     * nothing changes. Example: a duration of 600000 and a position of 45000 give 555000 ms left,
     * formatted with "%d:%02d". The bug view is only updated when that text differs from timeLeft.
     */
    private val updateTimeRunnable = Runnable {
        val duration = playerDataProvider?.getDuration() ?: 0L
        val currentTime = playerDataProvider?.getPlayerCurrentPosition() ?: -1L

        if (duration > 0 && currentTime <= duration && currentTime >= 0) {
            val displayTime = TimeHelper.stringForTime(duration - currentTime, "%d:%02d")
            if (duration > 0 && timeLeft != displayTime) {
                timeLeft = displayTime
                this.setBugViewText(timeLeft)
            }
        }
    }

    /**
     * Most subscriptions here are added to compositeDisposable, which tearDown disposes. The
     * full-controls block below also posts scrub, seek, multi-jump and caption events on the bus.
     */
    @SuppressLint("CheckResult")
    override fun subscribeToPlayerEvents(events: PlayerEvents) {
        // For view types with a duration view, ending or a playback exception cancels the UI
        // updater and leaves the bug view visible.
        if (isDurationViewEnabled(playerViewType)) {
            events.onPlaybackEnded().subscribe { cancelUiUpdater(false) }?.let {
                compositeDisposable.add(it)
            }
            events.onPlaybackException().subscribe { cancelUiUpdater(false) }?.let {
                compositeDisposable.add(
                    it
                )
            }
        }
        events.onControlsShouldBeHidden().subscribe {
            controlsVisibilityModifier.hideControls(false)
        }?.let {
            compositeDisposable.add(it)
        }
        // Starting playback with a duration view sets up the live bug. With full controls, playing
        // brings hidden controls back, and pausing cancels the UI updater.
        events.onPlaybackChanged().subscribe { isPlaying ->
            if (isPlaying && isDurationViewEnabled(playerViewType)) {
                setupTimeUpdater()
            }

            if (isFullPlayerControls) {
                if (isPlaying) {
                    if (!controlsVisibilityModifier.isControlsVisible()) {
                        controlsVisibilityModifier.displayControls()
                    }
                } else {
                    if (isDurationViewEnabled(playerViewType)) {
                        cancelUiUpdater(false)
                    }
                }
            }
        }?.let {
            compositeDisposable.add(it)
        }

        if (isFullPlayerControls) {
            // Every touch change posts SCRUBBED followed by SEEK_STARTED or SEEK_ENDED, so one
            // touch-and-release posts four events.
            events.onSeekBarTouched().subscribe { isTouched ->
                DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.SCRUBBED, mediaData
                    )
                )

                if (isTouched) {
                    DssCoordinatorRxDataBus.instance.post(
                        DssCoordinatorMediaEvent(
                            DssCoordinatorMediaEvent.EventType.PLAYBACK_SEEK_STARTED,
                            mediaData
                        )
                    )
                } else {
                    DssCoordinatorRxDataBus.instance.post(
                        DssCoordinatorMediaEvent(
                            DssCoordinatorMediaEvent.EventType.PLAYBACK_SEEK_ENDED,
                            mediaData
                        )
                    )
                }
                isScrubbing = isTouched
                dssVodPlayerUI.seekBar?.updateThumbOnTouch(isTouched)
                // On touch: haptic feedback, the multi-jump tooltip, and hidden controls unless
                // cast controls are visible. On release: the tooltip is dismissed and the
                // auto-hide timer starts.
                if (isTouched) {
                    dssVodPlayerUI.seekBar?.performHapticFeedback(3)
                    dssVodPlayerUI.multiJumpTooltip?.show()
                    if (!isChromecastControlsVisible) {
                        // must check to make sure if chromecast controls are not visible before hiding normal controls
                        controlsVisibilityModifier.hideControls(true)
                    }
                } else {
                    dssVodPlayerUI.multiJumpTooltip?.dismiss()
                    if (!isChromecastControlsVisible) {
                        hideControlsAfterTimeout(events)
                    }
                }
            }?.let {
                compositeDisposable.add(it)
            }

            // A backward multi-jump runs the jump view and seek bar animations, counts the jump on
            // the tooltip, hides the controls, and posts DOUBLE_TAP_SEEK_BACKWARD.
            events.onMultiJumpBackward().subscribe {
                dssVodPlayerUI.multiJumpView?.animateBack()
                playerControls.seekBar?.animateBackwardJump()
                multiJumpPerformed()
                DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.DOUBLE_TAP_SEEK_BACKWARD,
                        mediaData
                    )
                )
            }?.let {
                compositeDisposable.add(it)
            }

            // This is the forward counterpart of the backward multi-jump handler, and it posts
            // DOUBLE_TAP_SEEK_FORWARD.
            events.onMultiJumpForward().subscribe {
                dssVodPlayerUI.multiJumpView?.animateForward()
                playerControls.seekBar?.animateForwardJump()
                multiJumpPerformed()
                DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.DOUBLE_TAP_SEEK_FORWARD,
                        mediaData
                    )
                )
            }?.let {
                compositeDisposable.add(it)
            }

            // skip(1) drops the first value the caption stream emits, so only later changes post
            // CLOSED_CAPTION_TOGGLED.
            events.onClosedCaptionsChanged().skip(1).subscribe {
                DssCoordinatorRxDataBus.instance.post(
                    DssCoordinatorMediaEvent(
                        DssCoordinatorMediaEvent.EventType.CLOSED_CAPTION_TOGGLED,
                        mediaData
                    )
                )
            }?.let {
                compositeDisposable.add(it)
            }

            // Visibility changes animate only when shouldAnimateControlsForVisibility allows it,
            // that is when the position is not negative.
            events.onControlsVisible().subscribe {
                if (shouldAnimateControlsForVisibility()) {
                    animateControlsForVisibility(it)
                }
            }?.let {
                compositeDisposable.add(it)
            }

            // Scrubbing maps every live-point value to false, and distinctUntilChanged passes only
            // changes. Example: touching the seek bar at the live point turns true into false,
            // which hides the live indicator and shows the current time.
            events.onLivePoint().map { atLivePoint ->
                if (isScrubbing) false else atLivePoint
            }.distinctUntilChanged().subscribe {
                toggleLive(it)
            }

            // The up-next layout reads the same player events.
            dssVodPlayerUI.upNextLayout?.setEvents(events)
        }
    }

    /**
     * With no provider the position counts as 0, so animation is allowed; only a negative position
     * blocks it.
     */
    private fun shouldAnimateControlsForVisibility(): Boolean =
        (playerDataProvider?.getPlayerCurrentPosition() ?: 0L) >= 0L

    /**
     * Disposing the pending timer means only the latest release counts. A release at 0 s followed
     * by another touch and release at 2 s hides the controls once, at 5 s. Observable.timer emits
     * on RxJava's computation scheduler, so the hide request is posted back through handler.
     */
    private fun hideControlsAfterTimeout(events: PlayerEvents) {
        timerDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe { handler.post { events.shouldHideControls() } }
    }

    /**
     * Hides the controls after each jump; onAnimationComplete shows them again when the jump
     * animation ends.
     */
    private fun multiJumpPerformed() {
        dssVodPlayerUI.multiJumpTooltip?.multiJumpPerformed()
        controlsVisibilityModifier.hideControls(false)
    }

    /**
     * The start time is forwarded only with full controls; other view types ignore it.
     */
    override fun setUpNextStartTime(milliseconds: Long) {
        if (isFullPlayerControls) {
            dssVodPlayerUI.upNextLayout?.setStartTime(milliseconds)
        }
    }

    /**
     * Resets the up-next layout only with full controls; other view types leave it unchanged.
     */
    override fun disableUpNextLayout() {
        if (isFullPlayerControls) {
            dssVodPlayerUI.upNextLayout?.reset()
        }
    }

    /**
     * The up-next title is forwarded only with full controls; the layout decides whether to set
     * it.
     */
    override fun setUpNextVideoTitle(upNextTitle: String?) {
        if (isFullPlayerControls) {
            dssVodPlayerUI.upNextLayout?.setTitleIfNeeded(upNextTitle)
        }
    }

    /**
     * The forward setter drives the forward icon and the backward setter drives the backward icon.
     */
    override fun setForwardSeekButtonActive(isActive: Boolean) {
        // An active icon that is INVISIBLE, as hideNextButton leaves it, is shown again. A GONE
        // icon stays gone.
        playerControls.iconForwardSeek?.setActive(isActive)
        playerControls.iconForwardSeek?.apply {
            if (isActive && visibility == View.INVISIBLE) this.visibility = View.VISIBLE
        }
    }

    /**
     * This mirrors the forward setter for the backward icon; activating it undoes
     * hidePreviousButton.
     */
    override fun setBackwordSeekButtonActive(isActive: Boolean) {
        playerControls.iconBackwardSeek?.setActive(isActive)
        playerControls.iconBackwardSeek?.apply {
            if (isActive && visibility == View.INVISIBLE) this.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, and setForwardSeekButtonActive(true) makes
     * it visible again.
     */
    override fun hideNextButton() {
        playerControls.iconForwardSeek?.visibility = View.INVISIBLE
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, and setBackwordSeekButtonActive(true) makes
     * it visible again.
     */
    override fun hidePreviousButton() {
        playerControls.iconBackwardSeek?.visibility = View.INVISIBLE
    }

    /**
     * Builds the share data from the airing, with the prestitial flag passed through.
     */
    @VisibleForTesting
    internal fun setUpShareButton(airing: Airing) {
        setUpShareButton(buildMediaDataFromAiring(airing, isPrestitialAd))
    }

    /**
     * Overwrites mediaData even with null. Prestitial ads never show the button; otherwise it is
     * shown only when there is data to share.
     */
    fun setUpShareButton(mediaData: MediaData?) {
        this.mediaData = mediaData
        if (isPrestitialAd) {
            dssVodPlayerUI.shareBtnPortrait?.visibility = View.GONE
        } else {
            dssVodPlayerUI.shareBtnPortrait?.run {
                setOnClickListener { onShareClicked() }
                visibility = if (mediaData != null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Does nothing without mediaData. SHARE_BTN_CLICKED is posted before the chooser is built. The
     * media id goes through getSafeInteger and is then widened to Long, and the chooser also gets
     * the "sharing.signature" translation.
     */
    internal fun onShareClicked() {
        mediaData?.let {
            DssCoordinatorRxDataBus.instance.post(
                DssCoordinatorMediaEvent(
                    DssCoordinatorMediaEvent.EventType.SHARE_BTN_CLICKED, mediaData
                )
            )
            val share = it.mediaMetaData.share
            val shareIntent = ShareUtils.getShareIntent(it.mediaMetaData.title, share.shareText)
            val shareSignature =
                    ConfigManagerProvider.getInstance().translationManager.getTranslation("sharing.signature")
            ShareUtils.createChooser(
                dssVodPlayerUI.shareBtnPortrait?.context, ShareData(
                    shareIntent, PlayerUtility.getSafeInteger(it.id).toLong(), "Media"
                ), shareSignature, ShareTracker.getShareTrackerListener()
            )
        }
    }

    /**
     * Called by multiJumpView after a jump animation, which this view registered for in
     * setUpControlAnimations. It shows the controls that multiJumpPerformed hid.
     */
    override fun onAnimationComplete() {
        if (!controlsVisibilityModifier.isControlsVisible()) {
            controlsVisibilityModifier.displayControls()
        }
    }

    /**
     * The flags are reset before the binding, so bindUiControlsForCasting can set the seek-bar
     * flag. Local views are hidden before the cast views are shown, and the thumbnail is loaded
     * last because it sets the container background.
     */
    override fun setupChromecastControls(uiMediaController: UIMediaController?, thumbnailUrl: String?) {
        isChromecastControlsVisible = true
        areCastSeekBarAndTimeIndicatorsSet = false
        showClosedCaptionMenuItem()
        toggleExoViews(false)
        toggleCastViews(true)
        bindUiControlsForCasting(uiMediaController)
        loadCastThumbnail(thumbnailUrl)
    }

    /**
     * Runs only if either cast flag is set, so repeated calls after the first do nothing. The seek
     * bar gets its local listener back.
     */
    override fun breakDownChromecastControls() {
        if (isChromecastControlsVisible || areCastSeekBarAndTimeIndicatorsSet) {
            isChromecastControlsVisible = false
            areCastSeekBarAndTimeIndicatorsSet = false
            toggleCastViews(false)
            toggleExoViews(true)
            bindControlsForLocal()
        }
    }

    /**
     * Unless cast controls are limited, the controls are forced visible whichever way this
     * toggles. The play button container is only ever hidden here. The container background is
     * cleared either way, and loadCastThumbnail sets it again when casting. The video view becomes
     * invisible but keeps its layout space.
     */
    private fun toggleExoViews(shouldDisplay: Boolean) {
        if (!playerViewType.isLimitedChromeCastControls()) {
            if (!controlsVisibilityModifier.isControlsVisible()) {
                controlsVisibilityModifier.displayControls()
            }
            dssVodPlayerUI.titleTextViewLandscape.show(shouldDisplay && Utils.isLandscape())
        }
        if (!shouldDisplay) {
            dssVodPlayerUI.playButtonContainer?.show(shouldDisplay)
        }
        dssVodPlayerUI.videoContainer.background = null
        dssVodPlayerUI.progressBar.show(shouldDisplay)
        videoView.showOrInvisible(shouldDisplay)
    }

    /**
     * Hiding passes isDisconnectingCast = true, so the time texts keep their values instead of
     * being reset to 0.
     */
    private fun toggleCastViews(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            playerControls.chromeCastTextView?.run {
                if (!playerViewType.isLimitedChromeCastControls()) {
                    setChromeCastTextViewFullControlsPosition(this)
                }
                CastUtil.displayTextOnChromeCast(this)
                show(true)
            }
        } else {
            setBaseTimeIndicatorsAndSeekBarProgress(true)
            playerControls.chromeCastTextView?.show(false)
        }
    }

    /**
     * Example: a 40-unit top margin at a display density of 2.75 gives 110 pixels, with the text
     * centred horizontally.
     */
    private fun setChromeCastTextViewFullControlsPosition(castText: TextView) {
        val density = castText.context.resources.displayMetrics.density
        castText.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = (40 * density).roundToInt()
        }
    }

    /**
     * Limited cast controls bind nothing. Otherwise the seek bar is bound at once if the cast
     * device is playing, or later on the first PLAYING status.
     */
    private fun bindUiControlsForCasting(uiMediaController: UIMediaController?) {
        if (!playerViewType.isLimitedChromeCastControls()) {
            if (espnVideoCastManager.isPlaying()) {
                bindSeekBarAndTimeIndicatorsForCasting(uiMediaController)
                areCastSeekBarAndTimeIndicatorsSet = true
            }
            bindViewsToCastMediaListener(uiMediaController)
        }
    }

    /**
     * PLAYING binds the seek bar once, shows the pause icon and hides the spinner. PAUSED shows
     * the play icon. BUFFERING makes play/pause invisible and shows the spinner. Any other state
     * changes nothing.
     */
    private fun bindViewsToCastMediaListener(uiMediaController: UIMediaController?) {
        espnVideoCastManager?.addMediaListener(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                when (espnVideoCastManager?.remoteMediaClient?.mediaStatus?.playerState) {
                    MediaStatus.PLAYER_STATE_PLAYING -> {
                        if (!areCastSeekBarAndTimeIndicatorsSet) {
                            bindSeekBarAndTimeIndicatorsForCasting(uiMediaController)
                            areCastSeekBarAndTimeIndicatorsSet = true
                        }
                        playPauseButton?.run {
                            setImageResource(R.drawable.vod_pause)
                            show(true)
                        }
                        loadingView.show(false)
                    }
                    MediaStatus.PLAYER_STATE_PAUSED -> {
                        playPauseButton?.run {
                            setImageResource(R.drawable.vod_play)
                            show(true)
                        }
                        loadingView.show(false)
                    }
                    MediaStatus.PLAYER_STATE_BUFFERING -> {
                        playPauseButton.showOrInvisible(false)
                        loadingView.show(true)
                    }
                }
            }
        })
    }

    /**
     * Returns the seek bar to its local listener.
     */
    private fun bindControlsForLocal() {
        timeSeekBar?.restoreSeekBarListener()
    }

    /**
     * The cast controller drives the seek bar, and the bar's time callbacks write the current and
     * total time texts.
     */
    private fun bindSeekBarAndTimeIndicatorsForCasting(uiMediaController: UIMediaController?) {
        uiMediaController?.bindSeekBar(timeSeekBar)
        timeSeekBar?.setTimeIndicatorListener(object : TravelSeekBar.TimeIndicatorListener {
            override fun updateTotalTimeIndicator(currentTimeMs: Int) {
                setTotalTimeIndicator(currentTimeMs)
            }

            override fun updatecurrentTimeIndicator(currentTimeMs: Int) {
                setCurrentTimeIndicator(currentTimeMs)
            }
        })
    }

    /**
     * The placeholder is set first, and Glide replaces it once the image loads. A null or empty
     * URL keeps the placeholder. The application context ties the load to the app rather than to
     * the activity.
     */
    private fun loadCastThumbnail(thumbnailUrl: String?) {
        dssVodPlayerUI.videoContainer.apply {
            background = ContextCompat.getDrawable(context, com.solrotix.vod.R.drawable.espn_logo_dark_placeholder)
            show(true)
            if (!thumbnailUrl.isNullOrEmpty()) {
                Glide.with(activity.applicationContext).asDrawable().load(thumbnailUrl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            background = resource
                        }
                    })
            }
        }
    }

    /**
     * Formats the given time into the current-time text.
     */
    private fun setCurrentTimeIndicator(currentTime: Int) {
        playerControls.currentTime?.text =
                getFormattedCurrentTimeIndicatorText(currentTime, "%d:%02d")
    }

    /**
     * A missing media, or media metadata without a duration, counts as a duration of 0 in the
     * total-time text.
     */
    private fun setTotalTimeIndicator(currentTime: Int) {
        playerControls.totalTime?.run {
            val mediaData = mediaData
            text = getFormattedTotalTimeIndicatorText(currentTime,
                mediaData?.mediaMetaData?.duration
                    ?: 0, "%d:%02d")
        }
    }

    /**
     * Not done for limited cast controls. The local seek listener is restored and the time
     * indicator listener removed. Unless cast is disconnecting, the current time resets to 0 and
     * the total is taken from the media duration.
     */
    fun setBaseTimeIndicatorsAndSeekBarProgress(isDisconnectingCast: Boolean) {
        if (!playerViewType.isLimitedChromeCastControls()) {
            playerControls.seekBar?.run {
                restoreSeekBarListener()
                setTimeIndicatorListener(null)
                if (!isDisconnectingCast) {
                    setCurrentTimeIndicator(0)
                    mediaData?.mediaMetaData?.let {
                        setTotalTimeIndicator(it.duration)
                    }
                }
            }
        }
    }

    /**
     * Builds a new controls instance on each call. Base controls receive the current airing, which
     * is still null when init calls this. The controls overlay is then made transparent.
     */
    private fun setupPlayerControls() {
        playerControls = if (isFullPlayerControls) {
            FullPlayerControls(view)
        } else {
            BasePlayerControls(view, airing, playerViewType)
        }
        playerControls.setupViews(isPrestitialAd)
        dssVodPlayerUI.controlsView?.run {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        }
    }

    /**
     * Clears the registered displayables first, so repeated calls do not register twice. Each view
     * that exists is then registered under its own displayable type.
     */
    @VisibleForTesting
    internal fun setUpControlAnimations() {
        val resources = activity.resources
        val marginHidden =
                resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_hidden_negative_margin)
        val marginShown = resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_displayed_margin)
        val controlsAnimationDuration = ControlsAnimation.videoControlsAnimationDuration
        // Routes the end of jump animations to onAnimationComplete.
        if (dssVodPlayerUI.multiJumpView != null) {
            dssVodPlayerUI.multiJumpView?.animatorListener = this
        }

        controlsVisibilityModifier.clearDisplayables()

        dssVodPlayerUI.bottomBar?.run {
            controlsVisibilityModifier.registerDisplayable(
                buildControlsSlideFadeAnimation(
                    this, marginHidden, marginShown,
                    ControlsAnimation.AnimatableMargin.BOTTOM_MARGIN, 0.0f, 1.0f, controlsAnimationDuration
                ),
                PlayerDisplayable.PlayerDisplayableType.BOTTOM_BAR
            )
        }

        dssVodPlayerUI.titleTextViewLandscape?.run {
            val hiddenTitleMargin =
                    resources.getDimensionPixelOffset(R.dimen.bam_controls_landscape_title_hidden_margin)
            val displayedTitleMargin =
                    resources.getDimensionPixelOffset(R.dimen.bam_controls_landscape_title_displayed_margin)
            controlsVisibilityModifier.registerDisplayable(
                buildControlsSlideFadeAnimation(
                    this, hiddenTitleMargin, displayedTitleMargin,
                    ControlsAnimation.AnimatableMargin.BOTTOM_MARGIN, 0.0f, 1.0f, controlsAnimationDuration
                ),
                PlayerDisplayable.PlayerDisplayableType.LANDSCAPE_TITLE
            )
        }

        dssVodPlayerUI.centerBar?.run {
            controlsVisibilityModifier.registerDisplayable(
                buildControlsFadeAnimation(this, 0f, 1f, controlsAnimationDuration),
                PlayerDisplayable.PlayerDisplayableType.CENTER_BAR
            )
        }

        dssVodPlayerUI.controlsView?.run {
            controlsVisibilityModifier.registerDisplayable(
                buildControlsFadeAnimation(this, 0f, 1f, controlsAnimationDuration),
                PlayerDisplayable.PlayerDisplayableType.OVERLAY
            )
        }

        // The seek bar registers its own fade over the 0 to 255 alpha range, using the controls
        // instance that exists at the time of the call.
        playerControls.seekBar?.run {
            controlsVisibilityModifier.registerDisplayable(
                this.createControlsFadeAnimation(0, 255),
                PlayerDisplayable.PlayerDisplayableType.SCRUB_BAR
            )
        }
    }

    fun buildControlsSlideFadeAnimation(
        view: View, marginStart: Int, marginEnd: Int,
        animatableMargin: ControlsAnimation.AnimatableMargin, alphaStart: Float, alphaEnd: Float, duration: Long
    ): ControlsSlideFadeAnimation =
            ControlsSlideFadeAnimation(view, marginStart, marginEnd, animatableMargin, alphaStart, alphaEnd, duration)

    @VisibleForTesting
    internal fun buildControlsFadeAnimation(
        view: View, alphaStart: Float,
        alphaEnd: Float, duration: Long
    ): ControlsFadeAnimation =
            ControlsFadeAnimation(view, alphaStart, alphaEnd, duration)

    /**
     * Controls are hidden unless cast controls are visible while a cast device is connected.
     */
    @VisibleForTesting
    internal fun animateControlsForVisibility(visible: Boolean) {
        when {
            visible -> controlsVisibilityModifier.displayControls()
            else -> {
                if (!isChromecastControlsVisible || !espnVideoCastManager.isDeviceConnected()) {
                    // do not hide controls if cast controls are visible AND user is connected to a device
                    controlsVisibilityModifier.hideControls(false)
                }
            }
        }
    }

    /**
     * Keeps the toolbar, lets the visibility modifier animate it under the given type, and clears
     * the ad-toolbar flag.
     */
    fun handleToolbar(toolbar: Toolbar, displayableType: PlayerDisplayable.PlayerDisplayableType) {
        this.toolbar = toolbar
        controlsVisibilityModifier.handleToolbar(toolbar, this, displayableType)
        if (isDisplayingAdToolbar) {
            isDisplayingAdToolbar = false
        }
    }

    /**
     * Hiding removes the video view from the surface container. Showing clears the container
     * first, so a video view already in it is removed before it is added again. If the surface
     * container is not a ViewGroup, nothing happens.
     */
    fun toggleVideoView(shouldHide: Boolean) {
        val viewContainer = dssVodPlayerUI.surfaceContainer as? ViewGroup ?: return
        if (shouldHide) {
            viewContainer.removeView(videoView)
        } else {
            if (viewContainer.childCount != 0) {
                viewContainer.removeAllViews()
            }
            viewContainer.addView(videoView)
        }
    }

    /**
     * Any error is cleared first. Authenticated media gets the up-next banner with a fixed start
     * time and the next title, and other media resets the banner.
     */
    fun setUpNextVideo(upNextMediaData: MediaData) {
        hideErrorMessage()
        if (isAuthenticatedContent(upNextMediaData)) {
            // If the media item is authenticated show the up next banner
            setUpNextStartTime(-10000L)
            setUpNextVideoTitle(upNextMediaData.mediaMetaData.title)
        } else {
            disableUpNextLayout()
        }
    }

    /**
     * Applies only to live airings that can direct-auth and do not require linear playback. At the
     * live point the live indicator replaces the current time, and otherwise the reverse. With no
     * airing, nothing changes.
     */
    fun toggleLive(atLivePoint: Boolean) {
        airing?.let {
            val isLive = it.live()
            val canDirectAuth = it.canDirectAuth() && !it.requiresLinearPlayback()
            if (isLive && canDirectAuth) {
                dssVodPlayerUI.currentTime?.show(!atLivePoint)
                dssVodPlayerUI.liveIndicator?.show(atLivePoint)
            }
        }
    }

    /**
     * "LIVE" is written only for live content, but the live icon is toggled either way.
     */
    fun setupBugView(isLive: Boolean) {
        dssVodPlayerUI.bugView?.run {
            if (isLive) this.setText("LIVE")
            displayLiveIcon(isLive)
        }
    }

    /**
     * The text is applied later through handler, so the returned bug view, or null, comes back
     * before the change is made.
     */
    fun setBugViewText(text: String): BugView? {
        return dssVodPlayerUI.bugView?.run {
            handler.post { setText(text) }
            return@run this
        }
    }

    /**
     * Same as the text overload, but the bug view formats a duration with "%d:%02d".
     */
    fun setBugViewText(duration: Long): BugView? {
        return dssVodPlayerUI.bugView?.run {
            handler.post { setText(duration, "%d:%02d") }
            return@run this
        }
    }

    fun showBugView(shouldShow: Boolean, withAnimation: Boolean = false) {
        // A bug view that is not attached has no handler and is skipped. Inside run, handler is
        // the bug view's own.
        dssVodPlayerUI.bugView?.takeIf { it.handler != null }?.run {
            handler.post { if (withAnimation) showHideBugViewAnimation(shouldShow) else show(shouldShow) }
        }
    }

    private fun showHideBugViewAnimation(show: Boolean) {
        dssVodPlayerUI.bugView?.run {
            // Fades in when showing and out when hiding, over ALPHA_ANIMATION_DURATION.
            val animation = if (show) {
                AlphaAnimation(0.0f, 1.0f)
            } else AlphaAnimation(1.0f, 0.0f)
            animation.duration = ALPHA_ANIMATION_DURATION
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Visibility is set only at the end of the animation; a hidden bug view is first
                // reset to "--:--".
                override fun onAnimationEnd(animation: Animation?) {
                    if (!show) {
                        this@run.setText("--:--")
                    }
                    this@run.show(show)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            this.animation = animation
            this.startAnimation(animation)
        }
    }

    /**
     * Only view types with a duration view switch the bug view to live mode.
     */
    private fun setupTimeUpdater() {
        if (isDurationViewEnabled(playerViewType)) {
            setupBugView(true)
        }
    }

    /**
     * Hiding the bug view is optional, and every caller in this class passes false.
     */
    private fun cancelUiUpdater(hideBug: Boolean) {
        if (hideBug) {
            showBugView(false, true)
        }
        if (uiUpdater != null) {
            uiUpdater?.cancel(true)
            uiUpdater = null
        }
    }

    /**
     * Shows the caption menu item only when captions are enabled; it never hides the item.
     */
    private fun showClosedCaptionMenuItem() {
        if (shouldShowClosedCaption) {
            closedCaptionMenuItem?.isVisible = true
        }
    }

    /**
     * Stores both values; showClosedCaptionMenuItem reads them later when cast controls are set
     * up.
     */
    fun setClosedCaptionProperties(closedCaptionMenuItem: MenuItem?, shouldShowClosedCaption: Boolean) {
        this.closedCaptionMenuItem = closedCaptionMenuItem
        this.shouldShowClosedCaption = shouldShowClosedCaption
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so subscribeToPlayerEvents
     * after tearDown would cancel its subscriptions at once.
     */
    fun tearDown() {
        compositeDisposable.dispose()
        playerControls.hideSeekBar()
    }
}
