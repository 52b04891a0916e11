/*
 * Shows cast-session playback controls over the player. initiateChromeCastControls does nothing
 * unless the cast manager reports a connected device. Otherwise it wires the play/pause image to
 * the injected UIMediaController and then does one of two things: it binds the seek bar and time
 * labels to the remote player after a delay, or it resets them to an idle state. After that it
 * applies the media data, the live label, share button visibility and its click handler, and a
 * fixed height for media type 5. Views are filled by ButterKnife during inflation, and
 * setUiMediaController has to be called first because the controller is used here without a null
 * check.
 */
package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.android.media.R;
import com.solrotix.android.media.R2;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.MediaDataShareListener;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

public class ChromecastOverlayView extends ControllerView {

    private static final String TAG = ChromecastOverlayView.class.getSimpleName();
    /**
     * Delay in milliseconds before bindViewsToChromecastPlayer attaches the views to the remote
     * player.
     */
    public static final int BIND_VIEW_DELAY = 1000;

    /**
     * Set through setUiMediaController and null until then; while null, the delayed binding does
     * nothing.
     */
    private UIMediaController uiMediaController;

    @BindView(R2.id.tvOnChromeCast)
    TextView textOnChromeCast;

    @Nullable @BindView(R2.id.castControls)
    FrameLayout castOverlay;

    @BindView(R2.id.pause)
    ImageView pauseButton;

    @Nullable @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R2.id.mediacontroller_progress)
    SeekBar seekBar;

    @BindView(R2.id.time)
    TextView endTime;

    @BindView(R2.id.time_current)
    TextView currentTime;

    @BindView(R2.id.share_button)
    ImageButton shareButton;

    /**
     * Optional view; when present it takes the place of the time labels, since setLiveIndicator
     * hides endTime and the delayed binding skips the duration and position labels.
     */
    @Nullable @BindView(R2.id.live_indicator)
    TextView liveIndicator;

    public ChromecastOverlayView(Context context) {
        this(context, null);
    }

    public ChromecastOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Goes through ControllerView's attribute constructor, which reads styled attributes, inflates
     * the controller layout and binds the annotated fields.
     */
    public ChromecastOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Unlike the other constructors, this one inflates the cast overlay insert into the view
     * itself and binds the fields afterwards, because the four-argument superclass constructor
     * does neither.
     */
    public ChromecastOverlayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.chrome_cast_overlay_insert, this);
        ButterKnife.bind(this);
    }

    public ChromecastOverlayView(Context context, int controllerLayoutId) {
        super(context, controllerLayoutId, true);
    }

    /**
     * The player is ignored; these views are driven through uiMediaController instead.
     */
    @Override
    public void setPlayer(SimpleExoPlayer player) {

    }

    /**
     * Call this method when the ChromeCast discovery controller is displayed so that the appropriate images are set
     * for chrome cast playback.
     * @param bindToPlayer whether to bind the views to the cast player position or reset them
     */
    public void initiateChromeCastControls(@NonNull MediaUIEvent event, boolean bindToPlayer, long duration) {
        if(!EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
            return;
        }

        // The three drawables go to the play/pause toggle, which switches pauseButton among them
        // as the remote state changes and shows progressBar while loading; the final true hides
        // pauseButton during loading.
        final Drawable stop = ContextCompat.getDrawable(this.getContext(), R.drawable.stop_button_24dp);
        final Drawable pause = ContextCompat.getDrawable(this.getContext(), R.drawable.pause_button_24dp);
        final Drawable play = ContextCompat.getDrawable(this.getContext(), R.drawable.play_button_24dp);

        uiMediaController.bindImageViewToPlayPauseToggle(pauseButton, play, pause, stop, progressBar,
                true);
        if (bindToPlayer) {
            bindViewsToChromecastPlayer(duration, event);
        } else {
            prepareViewsOnSwipeUp();
        }
        // mediaData has to be set here, before isVOD, isHSVCarousel and the share listener read it
        // below.
        if (event != null) {
            setMediaData(event.content);
        }

        if(textOnChromeCast != null) {
            CastUtil.displayTextOnChromeCast(textOnChromeCast);
        }

        setLiveIndicator(event.content.isHideCCLive());

        // Media type 2 hides the share button, though the click listener is still attached
        // afterwards.
        if (isVOD(mediaData)) {
            shareButton.setVisibility(View.GONE);
        }

        if (isHSVCarousel(mediaData)) {
            setHSVCarouselCCLayoutHeight();
        }

        setShareButtonClickListener();
    }

    /**
     * The CC layout height is customized for playback on HSV items in carousel.
     */
    private void setHSVCarouselCCLayoutHeight() {
        // Replaces the container's layout params outright, keeping full width and using the
        // dimension resource as the height, truncated to whole pixels by the cast.
        FrameLayout fl_cast_overlay = (FrameLayout) this.findViewById(R.id.fl_cast_overlay);
        fl_cast_overlay.setLayoutParams(
                new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        (int) getContext().getResources().getDimension(R.dimen.hsv_carousel_chrome_cast_view_height)
                )
        );
    }

    /**
     * Bind the share button click listener
     */
    private void setShareButtonClickListener() {
        if (shareButton != null) {
            // The listener receives the mediaData object present now, so a later setMediaData does
            // not change what it was given.
            shareButton.setOnClickListener(new MediaDataShareListener(mediaData, this.getContext()));
        }
    }

    /**
     * Check to see if the media item is HSV Carousel content.
     * @return true only if the mediaData object is present and represents carousel stream.
     */
    private boolean isHSVCarousel(MediaData mediaData) {
        return mediaData != null &&
                mediaData.getMediaType() == 5;
    }

    /**
     * Check to see if the media item VOD.
     * @return true only if the mediaData object is present and represents a VOD.
     */
    private boolean isVOD(MediaData mediaData) {
        return mediaData != null &&
                mediaData.getMediaType() == 2;
    }

    /**
     * Live indicator is intended for the live games only
     */
    private void setLiveIndicator(boolean hideLiveIndicator) {
        if (liveIndicator != null) {
            // endTime is hidden whenever the live indicator view exists, even when the indicator
            // itself is then hidden.
            endTime.setVisibility(View.GONE);

            if (hideLiveIndicator) {
                liveIndicator.setVisibility(View.GONE);
            }
            else {
                liveIndicator.setVisibility(View.VISIBLE);

                String translation = MediaTranslationDictionary.getInstance().getTranslation("base.live");
                // A null or empty translation keeps the layout's own text; otherwise the text is
                // shown in upper case.
                if (!TextUtils.isEmpty(translation)) {
                    liveIndicator.setText(translation.toUpperCase());
                }
            }
        }
    }

    /**
     * Bind chromecast view to player position
     * @param duration initial seek bar progress
     */
    public void bindViewsToChromecastPlayer(final long duration, @NonNull final MediaUIEvent mediaUIEvent) {
        // new Handler() uses the calling thread's looper, so this must run on a thread that has
        // one; uiMediaController is checked again when the runnable fires 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uiMediaController != null) {
                    // Seeds the bar before bindSeekBar takes over; for example, duration 30000
                    // sets progress 30000, with the long narrowed to int and the value capped at
                    // the bar's current max.
                    seekBar.setProgress((int) duration);
                    uiMediaController.bindSeekBar(seekBar);
                    // The duration and position labels are bound only when there is no live
                    // indicator view and the media type is not 3.
                    if (liveIndicator == null && !isMediaTypeLive(mediaUIEvent)) {
                        uiMediaController.bindTextViewToStreamDuration(endTime);
                        uiMediaController.bindTextViewToStreamPosition(currentTime, false);
                    }
                }
            }
        },BIND_VIEW_DELAY);

    }

    private void prepareViewsOnSwipeUp() {
        // Max 1 with progress 0 shows an empty bar, and clearing the listener stops drags from
        // reaching any earlier listener.
        seekBar.setMax(1);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(null);
        // The placeholder time is written only when no live indicator view exists, which is the
        // same case in which the labels would otherwise be bound.
        if (liveIndicator == null) {
            String defaultTimeValue = getContext().getResources().getString(R.string.player_default_time_value);
            endTime.setText(defaultTimeValue);
            currentTime.setText(defaultTimeValue);
        }
    }


    /**
     * Reads play state from the cast manager rather than from this overlay's views.
     */
    public boolean isPlaying() {
        return EspnVideoCastManager.getEspnVideoCastManager().isPlaying();
    }

    public void setUiMediaController(UIMediaController uiMediaController) {
        this.uiMediaController = uiMediaController;
    }

    /**
     * Media type 3 counts as live here, and it keeps the delayed binding from attaching the time
     * labels.
     */
    private boolean isMediaTypeLive(@NonNull MediaUIEvent mediaUIEvent ) {
        return mediaUIEvent.content.getMediaType() == 3;
    }
}
