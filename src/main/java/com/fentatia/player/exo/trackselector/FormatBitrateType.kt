package com.fentatia.player.exo.trackselector

/**
 * The kinds of representation of a bitrate in a Format
 */
enum class FormatBitrateType {
    /**
     * The average bitrate of a Format
     */
    AVERAGE,
    /**
     * The peak bitrate of a Format
     */
    PEAK
}
