/*
 * Three-way split of playback items into linear ads, interactive ads and content.
 */
package com.jalvivik.androidmediaplugin.data

enum class AdKind {
    LinearAd,
    InteractiveAd,
    Content
}
