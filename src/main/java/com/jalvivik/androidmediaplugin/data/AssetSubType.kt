package com.jalvivik.androidmediaplugin.data

enum class AssetSubType {
    /**
     * Intersitial is a bumper.
     */
    Bumper,

    /**
     * Interstitial is a Storyboard Slug.
     */
    Slug
}
