/*
 * Reads an intent's audio plug state extra; it is true only for state 1, and a missing extra
 * counts as unplugged.
 */
package com.evtetec.dmp.internal.util

import android.content.Intent
import android.media.AudioManager

private const val AUDIO_PLUG_STATE_UNPLUG = 0
private const val AUDIO_PLUG_STATE_PLUG = 1

internal fun Intent.isHdmiAudioPluggedIn(): Boolean =
    getIntExtra(
        AudioManager.EXTRA_AUDIO_PLUG_STATE,
        AUDIO_PLUG_STATE_UNPLUG
    ) == AUDIO_PLUG_STATE_PLUG
