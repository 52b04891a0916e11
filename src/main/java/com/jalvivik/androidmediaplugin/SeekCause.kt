package com.jalvivik.androidmediaplugin

enum class SeekCause {
    /**
     * Internal seek.
     */
    StartOver,

    /**
     * Internal seek.
     */
    GoToLive,

    Scrub,

    Skip,

    PreSeek
}
