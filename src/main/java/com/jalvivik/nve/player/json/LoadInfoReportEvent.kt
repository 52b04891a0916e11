package com.jalvivik.nve.player.json

/**
 * Every field has a default, so an event can be built from only the values a load produced; unset
 * numbers read as zero, text as empty, and audio_id as -1.
 */
data class LoadInfoReportEvent(
    // Load type
    val load_info_type :Int = 0,
    // Load URL
    val url :String = "",
    // Http status code
    val http_status :Int = 0,
    // Load size in bytes
    val size_in_bytes :Int = 0,
    // Load duration
    val duration :Long = 0,
    // Load latency
    val latency :Long = 0,
    // Network library error code
    val network_library_error_code :Int = 0,
    // Audio language code
    val language :String = "",
    // Audio channel layout
    val channels :String = "",
    // Audio content ID, -1 when not set
    val audio_id :Int = -1,
    val profile_peak_bit_rate :Long = 0,
    val audio_bitrate :Long = 0,
    val video_bitrate :Long = 0,
    val avg_video_bitrate :Long = 0
)
