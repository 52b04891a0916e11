/*
 * Holds the playlist version for which completion and selection always shrink the queue.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

internal const val VERSION_V1 = 1
