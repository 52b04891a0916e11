/*
 * Declares native getters that read a session's breaks, timeline, media preferences, availability
 * and current media by nativeHandle. They return raw MediaX types that callers convert.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.rust.MediaXBreakInfo
import com.evtetec.dmp.rust.MediaXMediaAvailabilityInfo
import com.evtetec.dmp.rust.MediaXMediaCurrentInfo
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXTimelineInfo

class NativePlaybackSessionDataSource {

    companion object {
        /**
         * Loads jni_mediax_player when the class initializes, so the external getters can link.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    external fun getBreaks(nativeHandle: Long): List<MediaXBreakInfo>
    external fun getTimeline(nativeHandle: Long): MediaXTimelineInfo
    external fun getMediaPreferences(nativeHandle: Long): MediaXMediaPreferencesInfo
    external fun getMediaAvailability(nativeHandle: Long): MediaXMediaAvailabilityInfo
    external fun getMediaCurrent(nativeHandle: Long): MediaXMediaCurrentInfo

}
