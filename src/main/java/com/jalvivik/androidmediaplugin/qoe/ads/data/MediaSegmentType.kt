/*
 * Names the four kinds of media segment a stream can carry.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

public enum class MediaSegmentType {
    video,
    audio,
    subtitle,
    iframe
}
