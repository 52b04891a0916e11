/*
 * Lists the connection kinds an AdServerRequest can hold as its network type.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

enum class AdNetworkType {
    cellular3g,
    cellular4g,
    cellular5g,
    wifi,
    ethernet,
    unknown
}
