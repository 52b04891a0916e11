/*
 * Ties a seek bar and the hardware volume keys to the music stream volume. At construction the bar
 * is sized to the stream's maximum and set to its current level; dragging it writes the stream
 * volume, and volume up/down keys step the stream by one and move the bar to match. With a null
 * seek bar nothing is subscribed and the bar is never set up.
 */
package com.fentatia.player.delegates;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.fentatia.player.PlayerEvents;

public class VolumeSeekBarDelegate implements ControllerDelegate {
    public AudioManager audioManager;
    public final SeekBar seekBar;
    public final PlayerEvents events;
    public final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags write the volume, so the setProgress call in onKeyDown does not
            // write it a second time.
            if (fromUser) {
                // Flags 0 asks for no system volume UI or sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // noop
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // noop
        }
    };

    public VolumeSeekBarDelegate(Activity activity, SeekBar seekBar, PlayerEvents events) {
        this(activity, (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE), seekBar, events);
    }

    public VolumeSeekBarDelegate(Activity activity, AudioManager audioManager, SeekBar seekBar,
                                 PlayerEvents events) {
        this.audioManager = audioManager;
        this.seekBar = seekBar;
        this.events = events;
        if (this.seekBar == null) {
            return;
        }

        events.onKeyDown().subscribe(this::onKeyDown);
        events.registerKeyCodes(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP);

        initSeekBar();
    }

    private void initSeekBar() {
        // Progress units equal stream volume steps, so the bar maps one-to-one onto the stream.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolume);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setProgress(volume);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    public void onKeyDown(int keyCode) {
        int delta;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                delta = -1;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                delta = 1;
                break;
            default:
                return;
        }
        // Example: at volume 7 an up key gives 8, written to the stream and to the bar.
        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + delta;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        seekBar.setProgress(newVolume);
    }
}
