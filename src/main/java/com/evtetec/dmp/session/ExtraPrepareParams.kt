/*
 * Groups extra inputs that JniPlaybackSession.prepare may receive, or null.
 */
package com.evtetec.dmp.session

data class ExtraPrepareParams(
	val pboResponse: String?,
	/**
	 * playbackSession Id
	 */
	val playbackSessionId: String,
	val forceSlide: Boolean,
)
