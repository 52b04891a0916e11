package com.jalnovo.sdk.internal.media

/**
 * How the playback was authorized: directly, or through a TV provider (MVPD, ISP or open access).
 * The constant names are the JSON values.
 */
internal enum class AuthorizationType {
    DIRECT, TVE_MVPD, TVE_ISP, TVE_OPEN
}
