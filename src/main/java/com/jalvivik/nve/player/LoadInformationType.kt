/*
 * Declares an annotation that marks Int values as load-information kinds, with constants 0 to 6
 * covering playlists, renditions and fragments. LoadInformationEvent.type uses it.
 */
package com.jalvivik.nve.player

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
@MustBeDocumented
annotation class LoadInformationType {
    companion object {
        const val MAIN_PLAYLIST = 0
        const val VARIANT_PLAYLIST = 1
        const val AUDIO_RENDITION = 2
        const val SUBTITLE_RENDITION = 3
        const val AUDIO_FRAGMENT = 4
        const val VIDEO_FRAGMENT = 5
        const val SUBTITLE_FRAGMENT = 6
    }
}
