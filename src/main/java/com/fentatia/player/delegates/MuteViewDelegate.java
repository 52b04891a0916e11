/*
 * Toggles the player's volume between 0 and 1 on clicks of the mute view and keeps the view
 * activated whenever volume is 0 or below; with a null view nothing is subscribed.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.VideoPlayer;
import com.fentatia.player.util.ViewUtils;

public class MuteViewDelegate extends ClickableDelegate {
    public View muteView;
    public VideoPlayer videoPlayer;

    public MuteViewDelegate(View muteView, VideoPlayer videoPlayer, PlayerEvents events) {
        super(muteView, events);
        this.videoPlayer = videoPlayer;
        this.muteView = muteView;
        if (this.muteView == null) {
            return;
        }

        this.onClickObservable.subscribe(unused -> onMuteClicked());
        events.clicks().subscribeToMuteClicked(this.onClickObservable.map(unused -> videoPlayer.getVolume() == 0));
        events.onVolumeChanged().subscribe(volume -> onVolumeChanged(volume));
        // Syncs the view with the current volume right away, before any volume event arrives.
        onVolumeChanged(videoPlayer.getVolume());
    }

    private void onVolumeChanged(float newVolume) {
        ViewUtils.setActivated(muteView, newVolume <= 0f);
    }

    public void onMuteClicked() {
        // Any nonzero volume, such as 0.5, goes to 0; only exactly 0 is restored to full.
        if (videoPlayer.getVolume() == 0) {
            videoPlayer.setVolume(1f);
        } else {
            videoPlayer.setVolume(0f);
        }
    }

}
