package com.jalvivik.androidmediaplugin.playio

/**
 * base and queryParams may each be null, separately from each other.
 */
interface InsertionUrlInfo {
    val base: String?

    val queryParams: String?
}
