/*
 * Queries Android audio services for a TV speaker's E-AC-3 JOC support and the last sticky HDMI
 * audio plug broadcast.
 */
@file:JvmName("DeviceUtilKt")

package com.fentatia.player.delegates.debug

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.fentatia.player.util.isDeviceTV

fun doesBuiltInSpeakerSupportJoc(context: Context): Boolean? {
    // Null means unknown: the JOC encoding constant needs API 28, and non-TV devices are skipped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !context.isDeviceTV) {
        return null
    }
    return context.getSystemService(AudioManager::class.java)?.
        getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.any { deviceInfo ->
            deviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER &&
                AudioFormat.ENCODING_E_AC3_JOC in deviceInfo.encodings
        }
}

/**
 * A null receiver just returns the sticky intent, or null if none exists.
 */
fun getHdmiAudioPlugState(context: Context): Intent? = ContextCompat.registerReceiver(
    context, null, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG), ContextCompat.RECEIVER_NOT_EXPORTED
)
