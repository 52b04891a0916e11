/*
 * Gathers references to the views of a video player layout so other code can reach them through
 * one object. Constructing it with the layout's root hands every annotated field to ButterKnife,
 * which looks each id up under that root and assigns the view it finds. The ids come from three R
 * classes, so the inflated layout must include views from the app, the football module and the vod
 * library. Once binding is done, the video view is passed to the show extension.
 */
package com.solrotix.fantasy.media.dss.espn.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.solrotix.extensions.show
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.dss.espn.BugView
import com.solrotix.widgets.GlideCombinerImageView
import kotlin.jvm.JvmField

/**
 * view is the root that ButterKnife searches, so it must already hold the inflated hierarchy when
 * this object is constructed.
 */
class DssVodPlayerViewComponent(view: View) {
    /**
     * Reading a lateinit field such as this one before init has bound it throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.xDssVideoCoordinatorView)
    lateinit var rootView: View

    @BindView(R.id.videoContainerParent)
    lateinit var videoContainerParent: View

    @BindView(R.id.controlsView)
    @JvmField
    var controlsView: View? = null

    @BindView(R.id.videoTitleTextViewLandscape)
    @JvmField
    var titleTextViewLandscape: TextView? = null

    @BindView(R.id.currentTime)
    @JvmField
    var currentTime: View? = null

    @BindView(R.id.seekBar)
    @JvmField
    var seekBar: TravelSeekBar? = null

    @BindView(R.id.TravelSeekBarContainerLandscape)
    @JvmField
    var travelSeekBarContainerLandscape: FrameLayout? = null

    @BindView(R.id.messageOverlayContainer)
    @JvmField
    var messageOverlayContainer: FrameLayout? = null

    @BindView(R.id.centerBar)
    @JvmField
    var centerBar: ViewGroup? = null

    @BindView(R.id.bottomBar)
    @JvmField
    var bottomBar: View? = null

    @BindView(R.id.upNextLayout)
    @JvmField
    var upNextLayout: UpNextLayout? = null

    @BindView(R.id.playPauseContainer)
    @JvmField
    var playPauseContainer: View? = null

    /**
     * This id comes from the football module's R class rather than the app's, so the layout passed
     * in must contain a view with that id.
     */
    @BindView(com.solrotix.fantasy.lm.football.R.id.bugView)
    @JvmField
    var bugView: BugView? = null

    @BindView(R.id.coordinatorTravelSeekBarContainerPortrait)
    @JvmField
    var travelSeekBarContainerPortrait: FrameLayout? = null

    @BindView(R.id.videoTitleContainerPortrait)
    @JvmField
    var titleContainerPortrait: View? = null

    @BindView(R.id.videoTitleTextViewPortrait)
    @JvmField
    var titleTextViewPortrait: TextView? = null

    @BindView(R.id.playerControlsOverlayContainer)
    @JvmField
    var playerControlsOverlayContainer: FrameLayout? = null

    @BindView(R.id.cast_controller_container)
    lateinit var castControllerContainer: FrameLayout

    /**
     * Ids from com.solrotix.vod.R must come from the vod library layouts that are included in this
     * screen.
     */
    @BindView(com.solrotix.vod.R.id.live_indicator)
    @JvmField
    var liveIndicator: View? = null

    @BindView(R.id.multiJumpView)
    @JvmField
    var multiJumpView: MultiJumpView? = null

    @BindView(R.id.multiJumpTooltip)
    @JvmField
    var multiJumpTooltip: MultiJumpTooltip? = null

    @BindView(com.solrotix.vod.R.id.streamPicker)
    @JvmField
    var streamPicker: View? = null

    @BindView(R.id.mvpdLogo)
    @JvmField
    var logoImageView: GlideCombinerImageView? = null

    @BindView(R.id.shareButtonPortrait)
    lateinit var shareBtnPortrait: View

    @BindView(com.solrotix.fantasy.lm.football.R.id.videoContainer)
    lateinit var videoContainer: View

    @BindView(com.solrotix.fantasy.lm.football.R.id.videoView)
    lateinit var vidView: View

    @BindView(com.solrotix.fantasy.lm.football.R.id.surface_container)
    @JvmField
    var surfaceContainer: View? = null

    @BindView(com.solrotix.fantasy.lm.football.R.id.play_button_container)
    @JvmField
    var playButtonContainer: View? = null

    @BindView(com.solrotix.fantasy.lm.football.R.id.image_view)
    lateinit var thumbnailImageView: ImageView

    @BindView(com.solrotix.vod.R.id.player_error_container)
    lateinit var errorLayout: View

    @BindView(com.solrotix.vod.R.id.error_text)
    lateinit var errorLayoutText: TextView

    @BindView(com.solrotix.vod.R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Binding has to come before any field access: vidView is lateinit and stays unset until bind
     * assigns it, so the call on it below relies on this order.
     */
    init {
        ButterKnife.bind(this, view)
        vidView.show(true)
    }
}
