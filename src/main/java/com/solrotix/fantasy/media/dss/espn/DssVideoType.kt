/*
 * Maps a style string to the video type whose type text equals it; null or any other string gives
 * NONE.
 */
package com.solrotix.fantasy.media.dss.espn

enum class DssVideoType(val type: String) {
    VOD("vod"),
    VOD_AUTH("vod_auth"),
    LIVE("live"),
    NONE("");

    companion object {
        fun getDssVideoType(style: String?): DssVideoType {
            return style?.let {
                when (it) {
                    VOD.type -> VOD
                    VOD_AUTH.type -> VOD_AUTH
                    LIVE.type -> LIVE
                    else -> NONE
                }        
            } ?: run { NONE }
        
        }
    }

}
