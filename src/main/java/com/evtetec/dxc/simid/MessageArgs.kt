package com.evtetec.dxc.simid

/* DXC Gateway Control Params */

internal const val DXC_GATEWAY_GO = "DXC_GATEWAY_GO"
internal const val DXC_PAUSE_BASE = "DXC_PAUSE_BASE"
internal const val DXC_PAUSE_EXPANDABLE = "DXC_PAUSE_EXPANDABLE"
internal const val DXC_PAUSE_EXPANDED = "DXC_PAUSE_EXPANDED"
internal const val DXC_VIDEO_PLUS = "DXC_VIDEO_PLUS"

internal fun isPauseAd(experienceType: String?): Boolean =
    when (experienceType) {
        // Known pause experience types match exactly; any other value starting with "pause", in
        // any case, also counts, and null gives false.
        DXC_PAUSE_EXPANDABLE, DXC_PAUSE_EXPANDED, DXC_PAUSE_BASE -> true
        else -> experienceType?.startsWith("pause", ignoreCase = true) ?: false
    }
