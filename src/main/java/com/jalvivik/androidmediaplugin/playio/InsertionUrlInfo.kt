package com.jalvivik.androidmediaplugin.playio

/**
 * queryParams may be null, separately from base.
 */
interface InsertionUrlInfo {
    val base: String

    val queryParams: String?
}
