/*
 * A read view of a session's state, breaks, markers, programs, media info, timeline and
 * authorization type. Thumbnails are looked up by position, and the preference helpers copy
 * mediaPreferences from here.
 */
package com.evtetec.dmp

interface PlaybackSessionDataSource {
    val sessionState: PlaybackSessionState
    val breaks: List<BreakInfo>
    val markers: List<MarkerInfo>
    val mediaAvailability: MediaAvailabilityInfo
    val mediaCurrent: MediaCurrentInfo
    val mediaPreferences: MediaPreferencesInfo
    val programs: List<ProgramInfo>
    val timeline: TimelineInfo
    val authorizationType: AuthorizationType?
    fun getThumbnail(
        position: Long
    ): ThumbnailInfo
}
