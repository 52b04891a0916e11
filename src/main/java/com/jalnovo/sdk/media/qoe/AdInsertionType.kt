/*
 * Enumerates how ads are inserted, including the none and pause cases.
 */
package com.jalnovo.sdk.media.qoe

enum class AdInsertionType {
    ssai,
    sgai,
    none,
    pause
}
