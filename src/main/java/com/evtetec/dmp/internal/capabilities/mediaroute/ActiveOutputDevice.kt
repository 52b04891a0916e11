/*
 * Describes the currently active audio output: its media route, device type, surround setting,
 * on-device decoders, and sets of encodings and channel counts. Query methods each answer one
 * question from these fields and treat a null or empty field as a no. toString renders everything
 * as a multi-line report using the formatting extensions in this package.
 */
package com.evtetec.dmp.internal.capabilities.mediaroute

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import android.media.MediaCodecInfo
import com.evtetec.dmp.internal.capabilities.util.getOutputDeviceName

/**
 * A null type and the default TYPE_UNKNOWN both give false from the two output-type checks, and
 * the default surroundMode of -1 prints as "unknown".
 */
data class ActiveOutputDevice(
    val mediaRouteInfo: MediaRouteInfo? = null,
    val type: Int? = AudioDeviceInfo.TYPE_UNKNOWN,
    val surroundMode: Int = -1,
    val onboardDecoders: List<MediaCodecInfo> = emptyList(),
    val advancedSupportedEncodings: Set<Int> = emptySet(),
    val allSupportedEncodings: Set<Int> = emptySet(),
    val channelCounts: Set<Int> = emptySet(),
    val hdmiEncodings: String? = null
) {

    @SuppressLint("InlinedApi")
    companion object {
        val outputTypeBluetooth = listOf(
            AudioDeviceInfo.TYPE_BLE_BROADCAST, // 30
            AudioDeviceInfo.TYPE_BLE_HEADSET, // 26
            AudioDeviceInfo.TYPE_BLE_SPEAKER, // 27
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP // 8
        )

        /**
         * Membership in these two lists is the only test behind outputTypeIsBluetooth and
         * outputTypeIsPassthrough.
         */
        val outputTypePassthrough = listOf(
            AudioDeviceInfo.TYPE_HDMI, // 9
            AudioDeviceInfo.TYPE_HDMI_ARC, // 10
            AudioDeviceInfo.TYPE_HDMI_EARC // 29
        )
    }
    /**
     * This is a plain substring test on the raw string, so searching for "AC3" also matches text
     * that holds only "E-AC3". A null hdmiEncodings gives false.
     */
    fun doesHDMIEncodingsContain(encoding: String): Boolean {
        hdmiEncodings?.let {
            return it.contains(encoding)
        }
        return false
    }

    /**
     * Each MIME type that a decoder lists is mapped to an encoding constant, and the scan stops at
     * the first match. Unknown types map to -1, so asking for -1 returns true whenever some
     * decoder lists an unrecognized type.
     */
    fun onboardDecoder(encoding: Int): Boolean {
        onboardDecoders.forEach { codec ->
            codec.supportedTypes.forEach { type ->
                if (type.mapMimeTypeToEncoding() == encoding) {
                    return true
                }
            }
        }
        return false
    }

    fun outputTypeIsBluetooth(): Boolean {
        return type?.let {
            return outputTypeBluetooth.contains(type)
        } ?: false
    }

    fun outputTypeIsPassthrough(): Boolean {
        return type?.let {
            return outputTypePassthrough.contains(type)
        } ?: false
    }

    /**
     * Only advancedSupportedEncodings is checked here; allSupportedEncodings is never consulted.
     */
    fun supportsEncoding(encoding: Int): Boolean {
        return advancedSupportedEncodings.contains(encoding)
    }
    override fun toString(): String {
        val encodingStrings = advancedSupportedEncodings.map { encoding -> encoding.toDisplayName() }
        // Decoders are ordered by their alphabetically smallest MIME type, so the order in the
        // list does not matter. A decoder with no types has a null key and sorts first.
        val onboardDecoderStrings = onboardDecoders.sortedBy {
            it.supportedTypes.minOrNull()
        }.map { decoder -> decoder.formatDecoder() }
        return """
           Audio output type: ${type?.getOutputDeviceName()} isPassthrough:${outputTypeIsPassthrough()} isBluetooth:${outputTypeIsBluetooth()}
           MediaRoutInfo: $mediaRouteInfo
           Surround mode setting: ${surroundMode.asString()}
           Supported advanced encodings: $encodingStrings
           Channel counts: $channelCounts 
           Onboard decoders for: $onboardDecoderStrings
           ${hdmiEncodings?.let { "HDMI Encodings: $hdmiEncodings" } ?: ""}
        """.trimIndent()
    }
}
