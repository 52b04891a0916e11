/*
 * Extends the platform media controls so that every start, pause and seek the controls make on the
 * player is also reported to optional listeners. setMediaPlayer wraps the given player in a
 * forwarding control, so the controls only ever see the wrapper. The wrapper reads the listener
 * fields at call time, so listeners can be set before or after the player.
 */
package com.solrotix.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * The video player's controls: the platform MediaController, telling listeners when the user
 * seeks (scrubs) and when playback is started or paused from the controls.
 */
public class VideoControls extends MediaController {

    public interface OnScrubListener {
        void onScrub();
    }

    /**
     * isPlaying is true after a start and false after a pause; it comes from which method ran, not
     * from asking the player.
     */
    public interface OnPlayPauseListener {
        void onPlayPause(boolean isPlaying);
    }

    /**
     * Both listeners are optional; while one is null, that event is not reported.
     */
    private OnScrubListener mOnScrubListener;
    private OnPlayPauseListener mOnPlayPauseListener;

    public VideoControls(Context context) {
        super(context);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrubListener(OnScrubListener listener) {
        mOnScrubListener = listener;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        mOnPlayPauseListener = listener;
    }

    /** The controls drive the player through this wrapper, which reports seeks, starts and pauses. */
    @Override
    public void setMediaPlayer(final MediaPlayerControl player) {
        super.setMediaPlayer(new MediaPlayerControl() {
            @Override public void start() {
                // The player acts first, so a listener that queries the player already sees the
                // new state.
                player.start();
                if (mOnPlayPauseListener != null) {
                    mOnPlayPauseListener.onPlayPause(true);
                }
            }

            @Override public void pause() {
                player.pause();
                if (mOnPlayPauseListener != null) {
                    mOnPlayPauseListener.onPlayPause(false);
                }
            }

            @Override public void seekTo(int pos) {
                // Fires once per seekTo call and carries no position, so a listener that needs the
                // position must ask the player.
                player.seekTo(pos);
                if (mOnScrubListener != null) {
                    mOnScrubListener.onScrub();
                }
            }

            // The remaining methods forward unchanged, so the controls' progress bar and buttons
            // follow the real player.
            @Override public int getDuration() {
                return player.getDuration();
            }

            @Override public int getCurrentPosition() {
                return player.getCurrentPosition();
            }

            @Override public boolean isPlaying() {
                return player.isPlaying();
            }

            @Override public int getBufferPercentage() {
                return player.getBufferPercentage();
            }

            @Override public boolean canPause() {
                return player.canPause();
            }

            @Override public boolean canSeekBackward() {
                return player.canSeekBackward();
            }

            @Override public boolean canSeekForward() {
                return player.canSeekForward();
            }

            @Override public int getAudioSessionId() {
                return player.getAudioSessionId();
            }
        });
    }
}
