package com.evtetec.dmp

/**
 * The kind of media resource a load refers to.
 */
@Target(AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
annotation class LoadInformationType {

    companion object {

        /**
         * Values are stored as plain Ints rather than an enum, so any Int is accepted where this
         * annotation is used; these seven run from 0 to 6.
         */
        const val MAIN_PLAYLIST = 0

        const val VARIANT_PLAYLIST = 1

        const val AUDIO_RENDITION = 2

        const val SUBTITLE_RENDITION = 3

        const val AUDIO_FRAGMENT = 4

        const val VIDEO_FRAGMENT = 5

        const val SUBTITLE_FRAGMENT = 6
    }
}
