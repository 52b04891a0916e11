package com.evtetec.dmp.internal.dagger

import javax.inject.Scope

/**
 * Scope of the objects that live as long as one playback session's component: one instance per
 * session.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackSessionScope
