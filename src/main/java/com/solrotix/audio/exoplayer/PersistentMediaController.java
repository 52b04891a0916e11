package com.solrotix.audio.exoplayer;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * The audio player's media controller. While play is to be initialised again, play runs the pause
 * listener (which reloads the track) instead of starting the player.
 */
public class PersistentMediaController extends MediaController {

    private MediaPlayerControl playerControl;
    private View.OnClickListener pauseListener;
    private boolean playIsInitialize;

    public PersistentMediaController(Context context) {
        super(context);
    }

    @Override
    public void setMediaPlayer(final MediaPlayerControl player) {
        playerControl = player;
        super.setMediaPlayer(new MediaPlayerControl() {
            @Override
            public void start() {
                if (playIsInitialize && pauseListener != null) {
                    pauseListener.onClick(PersistentMediaController.this);
                } else {
                    playerControl.start();
                }
            }

            @Override
            public void pause() {
                playerControl.pause();
            }

            @Override
            public int getDuration() {
                return playerControl.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return playerControl.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                playerControl.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                return playerControl.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return playerControl.getBufferPercentage();
            }

            @Override
            public boolean canPause() {
                return playerControl.canPause();
            }

            @Override
            public boolean canSeekBackward() {
                return playerControl.canSeekBackward();
            }

            @Override
            public boolean canSeekForward() {
                return playerControl.canSeekForward();
            }

            @Override
            public int getAudioSessionId() {
                return playerControl.getAudioSessionId();
            }
        });
    }

    /** Redraws the play/pause button from the player's state; the controller stays shown. */
    public void updatePausePlay() {
        if (playerControl != null) {
            show(0);
        }
    }

    /**
     * Enables the controls: the seek controls by {@code enableOtherButtons}, play by
     * {@code enableMediaPlay}; while {@code playIsInitialize}, play reloads the track.
     */
    public void setEnabledIgnorePlay(boolean enableOtherButtons, boolean playIsInitialize, boolean enableMediaPlay) {
        this.playIsInitialize = playIsInitialize;
        setEnabled(enableOtherButtons || enableMediaPlay);
    }

    public void setPauseListener(View.OnClickListener listener) {
        pauseListener = listener;
    }
}
