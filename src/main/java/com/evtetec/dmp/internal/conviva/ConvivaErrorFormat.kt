package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.VideoResolution

/**
 * The error text that Conviva reports: the cause code, the error type and the native message,
 * for example "1203 GEN_PLAYBACK_ERR Error event with no error data". Blank parts are left out.
 */
internal fun ErrorInfo.getConvivaFormattedError(): String =
    listOf(code.toString(), cause, native).filter { it.isNotBlank() }.joinToString(" ")

/**
 * The [VideoResolution] tier that a width and height reach, in upper case ("UHD2", "UHD", "FHD",
 * "HD", "SD"); smaller sizes are reported as "SD".
 */
internal fun toConvivaResolutionType(width: Int, height: Int): String =
    (VideoResolution.entries.firstOrNull { width >= it.width && height >= it.height } ?: VideoResolution.Sd)
        .name.uppercase()
