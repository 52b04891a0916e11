package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * The HDCP protection of the device's current output: none, basic (HDCP 1.x to 2.1), enhanced
 * (HDCP 2.2 and later), or unknown when the device cannot tell.
 */
@Suppress("EnumEntryName")
@Keep
public enum class HdcpSecurityLevel {
    none,
    basic,
    enhanced,
    unknown
}
