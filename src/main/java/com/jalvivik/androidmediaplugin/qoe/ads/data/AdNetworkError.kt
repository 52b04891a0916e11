/*
 * Lists the failure kinds an AdServerRequest can hold in its error field.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

enum class AdNetworkError {
    dns,
    timeout,
    notConnected,
    prohibited,
    unknown
}
