/*
 * Maps audio-focus and headset callbacks onto the activity's current coordinator and the shared
 * media bus. Gaining focus resumes the coordinator, while permanent or transient loss pauses it.
 * Each headset change posts a MediaExternalInputEvent carrying the current media and marked as not
 * from the home screen.
 */
package com.solrotix.fantasy.media.dss;

import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.listener.AbstractAudioEventListener;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;

public class VodAudioEventListener extends AbstractAudioEventListener {

    private AbstractVodPlayerActivity activity;

    public VodAudioEventListener(@NonNull AbstractVodPlayerActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void performOnAudioFocusLossTransientCanDuck() {
    }

    @Override
    public void performOnAudioFocusGain() {
        activity.getCurrentCoordinator().coordinatorLifeCycleResume(false);
    }

    @Override
    public void performOnAudioFocusLoss() {
        activity.getCurrentCoordinator().coordinatorLifeCyclePause();
    }

    @Override
    public void performOnAudioFocusLossTransient() {
        activity.getCurrentCoordinator().coordinatorLifeCyclePause();
    }

    @Override
    public void performWhenHeadsetUnplugged() {
        final MediaExternalInputEvent event = new MediaExternalInputEvent.Builder(2)
                .setContent(activity.getCurrentMedia())
                .setIsHomeScreen(false)
                .build();
        CommonMediaBus.getInstance().post(event);
    }

    @Override
    public void performWhenHeadsetPluggedIn() {
        final MediaExternalInputEvent event = new MediaExternalInputEvent.Builder(1)
                .setContent(activity.getCurrentMedia())
                .setIsHomeScreen(false)
                .build();
        CommonMediaBus.getInstance().post(event);
    }
}
