package com.solrotix.fantasy.media.dss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrotix.utilities.LogHelper;

/**
 * Handles audio focus changes and headset plug broadcasts; subclasses supply the reactions.
 */
public abstract class AbstractAudioEventListener extends BroadcastReceiver implements AudioManager.OnAudioFocusChangeListener {

    public interface AudioFocusFailureListener {
        void onRegistrationFailure();
    }

    private static final String TAG = AbstractAudioEventListener.class.getCanonicalName();
    private Context context;
    /**
     * Denotes current state of headset jack event:<br>
     * 0 - No event has happened yet;<br>
     * 1 - Last event was plugged in;<br>
     * 2 - Last event was unplugged
     */
    int jackEvent = 0;

    public AbstractAudioEventListener(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            // A transient gain is treated the same as a full gain.
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                performOnAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                performOnAudioFocusLossTransientCanDuck();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                performOnAudioFocusLossTransient();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                performOnAudioFocusLoss();
                break;
        }
    }

    /**
     * Inform this audio listener about player execution being resumed. This will:
     * <ul>
     * <li>Register for headset plug events</li>
     * <li>Request audio focus from audio system</li>
     * </ul>
     *
     * @param audioFocusFailureListener Informs player something went wrong
     */
    public void onResume(AudioFocusFailureListener audioFocusFailureListener) {
        // The plug receiver is registered on every resume and unregistered on every pause, so the
        // two calls must stay paired.
        registerPlugReceiver();
        requestAudioFocus(audioFocusFailureListener);
    }

    /**
     * Inform this audio listener about player execution being resumed. This will:
     * <ul>
     * <li>Register for headset plug events</li>
     * <li>Request audio focus from audio system</li>
     * </ul>
     */
    public void onResume() {
        registerPlugReceiver();
        requestAudioFocus(null);
    }

    /**
     * Inform this audio listener about player execution being paused. This will:
     * <ul>
     * <li>Unregister for headset plug events</li>
     * <li>Abandon audio focus</li>
     * </ul>
     */
    public void onPause() {
        unregisterPlugReceiver();
        abandonFocus();
        // The jack state is reset, so the first plug event after the next resume is treated as the
        // initial state.
        jackEvent = 0;
    }

    public void requestAudioFocus(@Nullable AudioFocusFailureListener audioFocusFailureListener) {
        int audioFocusGranted = ((AudioManager) context.
                getSystemService(Context.AUDIO_SERVICE)).
                requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Failure is reported to the listener only if one was given; otherwise it is just logged.
        if (audioFocusGranted != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (audioFocusFailureListener != null) {
                audioFocusFailureListener.onRegistrationFailure();
            }
            LogHelper.w(TAG, "requestAudioFocus(): Audio Focus not granted.");
        }
    }

    public void abandonFocus() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
    }

    protected void registerPlugReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        context.registerReceiver(this, filter);
    }

    private void unregisterPlugReceiver() {
        try {
            // Unregistering a receiver that was never registered throws, which is why the error is
            // caught and logged.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            LogHelper.e(TAG, "receiver registration error: " + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // A missing state extra gives -1, which matches neither case and is ignored.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0:
                    // The initial sticky unplugged broadcast does not fire the callback; it fires
                    // only after a plugged-in event.
                    if (changedToUnplugged()) {
                        performWhenHeadsetUnplugged();
                    }
                    jackEvent = 2;
                    break;
                case 1:
                    // This fires only after an unplugged event, so the sticky broadcast that
                    // arrives on registration is not reported as a new plug-in.
                    if (isInitiallyPluggedInOrChangedToPluggedIn()) {
                        performWhenHeadsetPluggedIn();
                    }
                    jackEvent = 1;
                    break;
            }
        }
    }

    private boolean changedToUnplugged() {
        return jackEvent == 1;
    }

    private boolean isInitiallyPluggedInOrChangedToPluggedIn() {
        return jackEvent == 2;
    }

    public abstract void performOnAudioFocusLossTransientCanDuck();

    public abstract void performOnAudioFocusLossTransient();

    public abstract void performOnAudioFocusGain();

    public abstract void performOnAudioFocusLoss();

    public abstract void performWhenHeadsetPluggedIn();

    public abstract void performWhenHeadsetUnplugged();
}
