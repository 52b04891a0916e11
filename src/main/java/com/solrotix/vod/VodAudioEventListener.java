/*
 * Maps audio-focus and headset changes, reported through the base listener's callbacks, onto the
 * player activity's current coordinator and the shared media bus. Gaining focus restores full
 * volume and resumes, losing focus pauses, and a duckable loss lowers volume to 0.3. Plugging or
 * unplugging a headset posts an external input event carrying the activity's current media.
 */
package com.solrotix.vod;

import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.listener.AbstractAudioEventListener;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;

public class VodAudioEventListener extends AbstractAudioEventListener {

    /**
     * Kept as the player activity type so getCurrentCoordinator and getCurrentMedia can be called
     * on it.
     */
    private AbstractVodPlayerActivity activity;

    public VodAudioEventListener(@NonNull AbstractVodPlayerActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void performOnAudioFocusGain() {
        // Volume goes back to 1.0 before resuming because a duck may have left it at 0.3.
        activity.getCurrentCoordinator().setVolume(1.0f);
        activity.getCurrentCoordinator().resume();
    }

    @Override
    public void performOnAudioFocusLoss() {
        activity.getCurrentCoordinator().pause();
    }

    @Override
    public void performOnAudioFocusLossTransient() {
        activity.getCurrentCoordinator().pause();
    }

    @Override
    public void performOnAudioFocusLossTransientCanDuck() {
        // Ducking only lowers volume and playback continues; the next focus gain restores 1.0.
        activity.getCurrentCoordinator().setVolume(0.3f);
    }

    @Override
    public void performWhenHeadsetUnplugged() {
        // 2: headset removed
        CommonMediaBus.getInstance().post(new MediaExternalInputEvent.Builder(2)
                .setContent(activity.getCurrentMedia())
                .setIsHomeScreen(false).build());
    }

    @Override
    public void performWhenHeadsetPluggedIn() {
        // 1: headset attached
        CommonMediaBus.getInstance().post(new MediaExternalInputEvent.Builder(1)
                .setContent(activity.getCurrentMedia())
                .setIsHomeScreen(false).build());
    }
}
