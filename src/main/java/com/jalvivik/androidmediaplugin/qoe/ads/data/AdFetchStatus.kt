/*
 * Declares the three AdFetchStatus values, named in lower camel case.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

enum class AdFetchStatus{
    completed,
    cancelled,
    noNetwork
}
