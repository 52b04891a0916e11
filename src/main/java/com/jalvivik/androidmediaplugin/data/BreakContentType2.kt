/*
 * Content type of a break, held by Break2 and InterstitialLivePayload2.
 */
package com.jalvivik.androidmediaplugin.data

enum class BreakContentType2 {
    PassthroughAds,
    Slate,
    PassthroughContent,
    DynamicAds
}
