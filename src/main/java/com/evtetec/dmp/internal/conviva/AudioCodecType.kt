/*
 * Pairs each audio codec identifier string with the audio-type label reported for it.
 */
package com.evtetec.dmp.internal.conviva

enum class AudioCodecType(val codec: String, val type: String) {
    AudioAtmos("ec3-joc", "ATMOS"),
    AudioDtsX("dtsx-p2", "DTS-X"),
    AudioEac3("eac-3", "SURROUND"),
    AudioAc3("ec-3", "SURROUND"),
    AudioAac("aac", "STEREO")
}
