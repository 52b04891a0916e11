/*
 * Declares a marker annotation kept in bytecode but invisible to runtime reflection.
 */
package com.evtetec.dmp.internal.utils

@Retention(AnnotationRetention.BINARY)
internal annotation class PlaybackSessionListenersWorkerDispatcher
