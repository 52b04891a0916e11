/*
 * Audio formats that the availability, current, language and preference records refer to.
 */
package com.evtetec.dmp.rust

enum class MediaXAudioFormat {
    AacStereo,
    Eac3Stereo,
    Eac3FiveDotOne,
    Eac3SevenDotOne,
    Eac3Atmos,
    DtsX,
    Unknown,
}
