package com.solrotix.android.media.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import androidx.annotation.NonNull;

import com.solrotix.utilities.LogHelper;

/**
 * Abstract listener that handles Audio Focus and Headset Plug In events
 */
public abstract class AbstractAudioEventListener extends BroadcastReceiver
        implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Canonical name, unlike the simple names the other listeners use.
     */
    private static final String TAG = AbstractAudioEventListener.class.getCanonicalName();

    // State of device based on the last headset plug event
    // 0 means no event received yet
    // 1 means the headset was plugged in
    // 2 means the headset was unplugged
    int jackEvent = 0;

    /**
     * Kept for the object's lifetime; used for registering the receiver and for the audio service.
     */
    private Context context;

    public AbstractAudioEventListener(@NonNull Context context) {
        this.context = context;
    }

    /*
     * Listen for Audio Focus Events
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Both gain kinds share one handler; unlisted focus codes are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                performOnAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                performOnAudioFocusLoss();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                performOnAudioFocusLossTransient();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                performOnAudioFocusLossTransientCanDuck();
                break;
            default:
        }
    }

    /*
     * Handle Resuming audio listener
     */
    public void onResume(AudioFocusFailureListener listener) {
        // Registers the headset receiver before requesting focus; the paired onPause undoes both.
        registerPlugReceiver();
        requestAudioFocus(listener);
    }

    public void onResume() {
        registerPlugReceiver();
        requestAudioFocus(null);
    }

    /*
     * Handle pausing Audio Components
     */
    public void onPause() {
        unregisterPlugReceiver();
        abandonFocus();
        // Reset so that the first plug event after resuming does not count as a change.
        jackEvent = 0;
    }

    /**
     * Handle requesting Audio Focus
     */
    public void requestAudioFocus(AudioFocusFailureListener listener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Requests permanent focus on the music stream; on failure only the listener and the log
        // are told.
        int code = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (code != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Could not gain focus
            if (listener != null) {
                listener.onRegistrationFailure();
            }
            LogHelper.w(TAG, "requestAudioFocus(): Audio Focus not granted.");
        }
    }

    /*
     * Handle abandoning Audio Focus
     */
    public void abandonFocus() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(this);
    }

    /*
    * Register Receiver as listener for Plugging in Headphone Action Broadcasts
    */
    protected void registerPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // The headset plug broadcast is sticky, so registering can deliver the current state at
        // once. Calling this twice without onPause registers the receiver twice.
        context.registerReceiver(this, intentFilter);
    }

    /*
    * Unregister the Headset Plugging in Receiver
    */
    private void unregisterPlugReceiver() {
        // Unregistering a receiver that is not registered throws, for example when onPause runs
        // twice; that is logged and ignored.
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            LogHelper.e(TAG, "receiver registration error: " + e.getMessage());
        }
    }

    /**
     * Handle plugging in or pulling out headphones.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Handle Headset Plugging In and Out Actions
        if (action.equals(Intent.ACTION_HEADSET_PLUG)) {

            // -1 when the extra is missing, which matches no case and is ignored.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0: // Headset State is unplugged
                    // Fires only on a plugged-to-unplugged change, not on the first event after a
                    // reset.
                    if (changedToUnplugged()) {
                        performWhenHeadsetUnplugged();
                    }

                    // Set new Jack Event
                    jackEvent = 2;
                    break;
                case 1: // Headset state is plugged
                    // Despite its name, this is true only after a recorded unplug, never for the
                    // first plugged event.
                    if (isInitiallyPluggedInOrChangedToPluggedIn()) {
                        performWhenHeadsetPluggedIn();
                    }

                    // Set new Jack Event
                    jackEvent = 1;
                    break;
                default:
            }
        }
    }

    /**
     * Use this method to perform an action when headset is unplugged from previous state
     */
    public abstract void performWhenHeadsetUnplugged();

    /**
     * User this method to perform an action when Headset is plugged in
     * from the previous unplugged state
     */
    public abstract void performWhenHeadsetPluggedIn();

    /**
     * Use this method to perform an action on gaining Audio Focus (Prolonged or Temporary)
     */
    public abstract void performOnAudioFocusGain();

    /**
     * Use this method to perform an action on losing Audio Focus
     */
    public abstract void performOnAudioFocusLoss();

    /**
     * Use this method to perform and action on losing Audio Focus Temporarily
     */
    public abstract void performOnAudioFocusLossTransient();

    /**
     * Use this method to perform an action on losing Audio Focus Temporarily - Can Duck
     */
    public abstract void performOnAudioFocusLossTransientCanDuck();

    /*
     * Check to see if device was just unplugged from a wired headset
     *      Return True if previous state was Plugged In
     *      Return False if above is False
     */
    private boolean changedToUnplugged() {
        return jackEvent == 1;
    }

    /*
     * Check to see if a wired headset was just plugged in
     *      Return True if previous state was Unplugged
     *      Return False if above is False
     */
    private boolean isInitiallyPluggedInOrChangedToPluggedIn() {
        return jackEvent == 2;
    }

    /**
     * Told when a focus request is not granted.
     */
    public interface AudioFocusFailureListener {
        void onRegistrationFailure();
    }
}
