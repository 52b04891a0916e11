package com.evtetec.dmp

import android.media.MediaFormat

/**
 * Audio format representation
 *
 * @property mimeType The string representation of the mime type of the audio format
 * @property channelCount The number of audio channels present
 */
enum class AudioFormat(val mimeType: String, val channelCount: Int) {

    /**
     * Advanced Audio Coding (AAC) 2 channels
     */
    AacStereo(MediaFormat.MIMETYPE_AUDIO_AAC, 2),

    /**
     * Dolby Digital Plus (eAC3) 2 channels
     */
    Eac3Stereo(MediaFormat.MIMETYPE_AUDIO_EAC3, 2),

    /**
     * Dolby Digital Plus (eAC3) 5.1 channels (5 channels + subwoofer)
     */
    Eac3FiveDotOne(MediaFormat.MIMETYPE_AUDIO_EAC3, 6),

    /**
     * Dolby Digital Plus (eAC3) 7.1 channels (7 channels + subwoofer)
     */
    Eac3SevenDotOne(MediaFormat.MIMETYPE_AUDIO_EAC3, 8),

    /**
     * Dolby Digital Plus (eAC3) Atmos (Joint Object Coding)
     */
    Eac3Atmos(MediaFormat.MIMETYPE_AUDIO_EAC3_JOC, 16),

    /**
     * DTS:X (DTS based) 7.1.2 (7 channels + subwoofer + 2 height channels) UHD
     */
    DtsX("audio/vnd.dts.uhd;profile=p2", 10),

    /**
     * Unknown audio
     */
    Unknown("audio/x-unknown", 2)
}
