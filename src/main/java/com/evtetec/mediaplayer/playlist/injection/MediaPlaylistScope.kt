/*
 * Runtime-retained marker placed on the fragment and subcomponent provider methods.
 */
package com.evtetec.mediaplayer.playlist.injection

@Retention(AnnotationRetention.RUNTIME)
internal annotation class MediaPlaylistScope
