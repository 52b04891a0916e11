package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.utils.EspnCaptionsManager;
import com.solrotix.utilities.LogHelper;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Handles the logic around closed captions. This class relies on the ESPNCaptionsManager for
 * determining if closed captions should be enabled by default.
 *
 */
public class ClosedCaptionController implements CompoundButton.OnCheckedChangeListener {
    public static final String CAPTIONS_PREFERENCE_NAME = "captions_preference_name";
    public static final String CAPTIONS_GLOBAL_KEY = "captions_global_switch_preference";

    public interface FirstPlayingListener {
        void hasStartedPlaying();
    }

    private static final String TAG = ClosedCaptionController.class.getCanonicalName();

    private PlayerView playerView;
    private ToggleButton ccButton;
    private SubtitleView subtitleView;

    /** Keeps track of whether we are casting or not */
    private boolean startedByChromecastDriver;

    /**
     * Constructor that takes the player view.
     */
    public ClosedCaptionController(@NonNull PlayerView playerView, boolean startedByChromecastDriver) {
        this.playerView = playerView;
        this.startedByChromecastDriver = startedByChromecastDriver;

        if (playerView.getExternalControllerView() != null) {
            ccButton = (ToggleButton) playerView.getExternalControllerView().findViewById(R.id.closed_caption_button);
        }
        // While casting there is no local ExoPlayer view, so subtitleView stays null in that mode.
        if (!startedByChromecastDriver) {
            subtitleView = playerView.getSimplePlayerView().getSubtitleView();
        }
    }

    /**
     * Provision closed captioning
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void provisionClosedCaptioning() {
        if (!startedByChromecastDriver && subtitleView != null) {
            configureSubtitleStyle();
        }
        // The order matters: the button gets its checked state before its listener is attached, so
        // setting the state does not fire onCheckedChanged.
        boolean showCaptions = this.shouldShowCaptions();
        this.configureCcButton(showCaptions);
        this.setInitialCaptionsState(showCaptions);
    }

    /**
     * Helper method for determining if captions needs to be turned on.
     */
    private boolean shouldShowCaptions() {
        final Context context = this.playerView.getContext();

        final SharedPreferences sharedPreferences = this.playerView.getContext().getSharedPreferences(CAPTIONS_PREFERENCE_NAME, Context.MODE_PRIVATE);
        final String captionsKey = context.getString(R.string.captions_global_switch_key);

        // A saved choice always wins. On Kindle devices with no saved choice, the result is false.
        if (sharedPreferences.contains(captionsKey) || deviceIsKindle()) {
            // Reads the same key that captionsKey holds, so the result matches the contains()
            // check above.
            return sharedPreferences.getBoolean(this.playerView.getContext().getString(R.string.captions_global_switch_key), false);
        }
        // No saved selection: fall back to the device's captioning setting
        return EspnCaptionsManager.getInstance().isEnabled();
    }

    /**
     * Method for setting the initial caption switch state and tapping into the
     * player create event.
     */
    private void setInitialCaptionsState(final boolean showCaptions) {
        if (this.startedByChromecastDriver) {
            // When casting, captions are applied only once playback has started. A later call to
            // setInitialCaptionsState replaces the earlier listener.
            EspnVideoCastManager.getEspnVideoCastManager().setFirstPlayingListener(new FirstPlayingListener() {
                @Override
                public void hasStartedPlaying() {
                    enableClosedCaptioning(showCaptions);
                }
            });
        }
        else {
            this.enableClosedCaptioning(showCaptions);
        }
    }

    /**
     * Configures the closed caption button.
     */
    private void configureCcButton(boolean show) {
        if (ccButton != null) {
            this.ccButton.setChecked(show);
            this.ccButton.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener may be shared by several buttons, so it reacts only to the closed-caption
        // button.
        if (buttonView.getId() == R.id.closed_caption_button) {
            this.enableClosedCaptioning(isChecked);
        }
    }

    /**
     * Applies the user's default caption style and ignores embedded styles.
     */
    public void configureSubtitleStyle() {
        // Called only when subtitleView is non-null, and that only holds when not casting.
        this.subtitleView.setUserDefaultStyle();
        this.subtitleView.setUserDefaultTextSize();
        this.subtitleView.setApplyEmbeddedStyles(false);
    }

    /**
     * Enables the captioning on the appropriate player.
     */
    public void enableClosedCaptioning(boolean enabled) {
        LogHelper.d(TAG, "enableClosedCaptioning(): setting closed captioning: " + enabled);
        if (enabled) {
            final MediaUIEvent mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_CC_START)
                    .setContent(this.playerView.getMediaData())
                    .build();
            CommonMediaBus.getInstance().post(mediaUIEvent);
        }
        else {
            final MediaUIEvent mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_CC_STOP)
                    .setContent(this.playerView.getMediaData())
                    .build();
            CommonMediaBus.getInstance().post(mediaUIEvent);
        }

        // Persist the show state in shared preferences
        this.saveCCSelectionToSharedPreferences(enabled);
    }

    /**
     * Saves the global state of captioning to the CAPTIONS_PREFERENCE_NAME shared preference.
     */
    private void saveCCSelectionToSharedPreferences(boolean enabled) {
        final SharedPreferences.Editor editor = this.playerView.getContext().getSharedPreferences(CAPTIONS_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(this.playerView.getContext().getString(R.string.captions_global_switch_key), enabled);
        // commit() writes synchronously on the calling thread.
        editor.commit();

    }

    /**
     * Determine whether the device is a Kindle Fire. The captions preference should always default to OFF on
     * Kindle Fire devices.
     */
    private boolean deviceIsKindle() {
        // Matches any Amazon device except the one model string excluded here.
        return Build.MANUFACTURER.equalsIgnoreCase("amazon") && !Build.MODEL.equalsIgnoreCase("SD4930UR");
    }
}
