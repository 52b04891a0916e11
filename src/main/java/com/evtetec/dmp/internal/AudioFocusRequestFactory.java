/*
 * Returns a new AudioFocusRequest builder on each call; AudioFocusRequest itself needs Android API
 * 26 or later.
 */
package com.evtetec.dmp.internal;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Stateless factory for AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).
 */
public final class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder createBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }
}
