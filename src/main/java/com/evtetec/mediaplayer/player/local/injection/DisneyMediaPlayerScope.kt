/*
 * Scope marker, kept at runtime, placed on the fragment provider and the subcomponent factory.
 */
package com.evtetec.mediaplayer.player.local.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class DisneyMediaPlayerScope
