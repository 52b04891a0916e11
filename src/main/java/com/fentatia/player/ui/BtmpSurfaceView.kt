package com.fentatia.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

import com.fentatia.player.R
import com.fentatia.player.Scalable
import com.fentatia.player.SubtitleViewProvider
import com.fentatia.player.exo.scaling.ActiveAspectRatioFrameLayout
import com.fentatia.player.subtitle.SubtitleWebView
import com.fentatia.player.subtitle.UserCaptionSettings

/**
 * The view the player renders video into: a frame that keeps the video's aspect ratio, holding a
 * SurfaceView (or a TextureView, as the layout's surface type asks) under the two subtitle views.
 * The player's engine of the older generation knew it as ExoSurfaceView.
 */
class BtmpSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Scalable, SubtitleViewProvider {

    private lateinit var webSubtitleView: SubtitleWebView
    private lateinit var layout: ActiveAspectRatioFrameLayout
    private lateinit var subtitleLayout: SubtitleView

    private var secure: Boolean = false
    private var resizeMode = 0
    private var surfaceType = 0
    private var enableWidescreenDefaultDisplay = false
    private var captionForegroundColor = 0
    private var captionBackgroundColor = 0
    private var defaultCaptionStyle: CaptionStyleCompat = CaptionStyleCompat.DEFAULT
    var textureView: TextureView? = null
        private set
    var videoSurfaceView: SurfaceView? = null
        private set

    private val surfaceViewLayoutParams
        get() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val componentListener = ComponentListener()

    /**
     * Attributes are read in the constructor, before inflation, so onFinishInflate can apply them
     * to the child views.
     */
    init {
        attrs?.let { useAttributes(context, it) }
    }

    override fun defaultCaptionStyle() = defaultCaptionStyle

    /**
     * Can only be called after onFinishInflate; before that the lateinit layout throws.
     */
    fun enableWidescreenDefaultDisplay(enableWidescreenDefaultDisplay: Boolean) {
        this.enableWidescreenDefaultDisplay = enableWidescreenDefaultDisplay
        layout.setEnableWidescreenDefaultDisplay(enableWidescreenDefaultDisplay)
        // Avoids requesting a layout while one is already running.
        if (!layout.isInLayout) {
            layout.requestLayout()
        }
    }

    override fun subtitleView() = subtitleLayout

    /**
     * Divides by height without a check, so before the first layout this gives NaN or Infinity.
     */
    override fun getViewAspectRatio(): Float = width.toFloat() / height

    override fun getActiveAspectRatio(): Float = layout.activeAspectRatio

    override fun setActiveAspectRatio(ratio: Float) {
        layout.activeAspectRatio = ratio
    }

    /**
     * True only when a SurfaceView was created; a TextureView is never marked secure.
     */
    val isSecure get() = videoSurfaceView != null && secure

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor gets no child views, so the lateinit fields stay unset there.
        if (isInEditMode) return

        inflate(context, R.layout.view_exosurfaceview, this)

        layout = findViewById(R.id.video_frame)
        subtitleLayout = findViewById(R.id.subtitles)
        webSubtitleView = findViewById(R.id.webSubtitleView)

        // 16:9 until the first video size arrives and sets the real ratio.
        layout.setAspectRatio(INITIAL_ASPECT_RATIO)
        layout.setResizeMode(resizeMode)
        layout.setEnableWidescreenDefaultDisplay(enableWidescreenDefaultDisplay)

        // User caption settings win over the default style and over styles and font sizes embedded
        // in the stream.
        if (UserCaptionSettings.shouldUseUserDefinedCaptionStyle(context)) {
            subtitleLayout.setApplyEmbeddedStyles(false)
            subtitleLayout.setApplyEmbeddedFontSizes(false)
            subtitleLayout.a()
            subtitleLayout.b()
        } else {
            subtitleLayout.setStyle(defaultCaptionStyle)
            webSubtitleView.setStyle(defaultCaptionStyle)
        }

        // Must run after the layout is found, because the surface is added into it.
        setupDisplayView()
    }

    override fun setAspectRatio(ratio: Float) {
        layout.setAspectRatio(ratio)
    }

    override fun setResizeMode(mode: Int) {
        layout.setResizeMode(mode)
    }

    override fun setScale(scale: Float) {
        layout.setScaleOverride(scale)
    }

    override fun webSubtitleView() = webSubtitleView

    override fun zoomIn() = layout.setResizeMode(RESIZE_MODE_ZOOM)

    override fun zoomOut() = layout.setResizeMode(RESIZE_MODE_FIT)

    inner class ComponentListener : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // A zero height would make the ratio divide by zero, so that size is skipped.
            if (videoSize.height != 0) {
                // Width times pixel ratio over height; for example, 1440 wide with 4/3 pixels over
                // 1080 high gives 16:9.
                val videoFrameRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                this@BtmpSurfaceView.setAspectRatio(videoFrameRatio)
            }
        }

        override fun onCues(cueGroup: CueGroup) {
            subtitleLayout.setCues(cueGroup.cues)
        }
    }

    private fun setupDisplayView() {
        when (surfaceType) {
            SURFACE_TYPE_TEXTURE_VIEW -> {
                textureView = TextureView(context)
                textureView!!.layoutParams = surfaceViewLayoutParams
                // Index 0 keeps the video under the subtitle views in the frame.
                layout.addView(textureView, 0)
            }
            else -> {
                // Any type other than 1 gives a SurfaceView, so unknown values fall back to it.
                videoSurfaceView = SurfaceView(context)
                videoSurfaceView!!.layoutParams = surfaceViewLayoutParams
                // Set before the view is attached, which is when the flag takes effect.
                videoSurfaceView!!.setSecure(secure)
                layout.addView(videoSurfaceView, 0)
            }
        }
    }

    private fun useAttributes(context: Context, attributeset: AttributeSet) {
        context.theme.obtainStyledAttributes(attributeset, R.styleable.BtmpSurfaceView, 0, 0).apply {
            try {
                resizeMode = getInt(R.styleable.BtmpSurfaceView_exo_resize_mode, 0)
                surfaceType = getInt(R.styleable.BtmpSurfaceView_exo_surface_type, 0)
                secure = getBoolean(R.styleable.BtmpSurfaceView_secure, false)
                enableWidescreenDefaultDisplay = getBoolean(R.styleable.BtmpSurfaceView_enable_widescreen_default_display, false)
                // Defaults to the colors of the base style, so unset attributes keep them.
                captionForegroundColor = getColor(R.styleable.BtmpSurfaceView_caption_foreground_color, defaultCaptionStyle.foregroundColor)
                captionBackgroundColor = getColor(R.styleable.BtmpSurfaceView_caption_background_color, defaultCaptionStyle.backgroundColor)
                // Only the two colors change; the other style fields come from the base style.
                defaultCaptionStyle = with(defaultCaptionStyle) {
                    CaptionStyleCompat(
                        captionForegroundColor,
                        captionBackgroundColor,
                        windowColor,
                        edgeType,
                        edgeColor,
                        typeface
                    )
                }
            } finally {
                // Recycled in finally so the typed array is released even if reading throws.
                recycle()
            }
        }
    }

    companion object {
        private const val INITIAL_ASPECT_RATIO = 16F / 9F
        private const val SURFACE_TYPE_TEXTURE_VIEW = 1
        private const val SURFACE_TYPE_SURFACE_VIEW = 0
        private const val RESIZE_MODE_FIT = 0
        /**
         * 4 is zoom and 0 is fit, the values the layout's resize mode takes.
         */
        private const val RESIZE_MODE_ZOOM = 4
    }
}
