package com.jalvivik.androidmediaplugin.qoe.ads.data

/**
 * What a fetched multivariant playlist of an ad asset tells: its highest variant bitrate.
 */
data class MultiVariantData(
    val maxBitrate: Long
)
