package com.solrotix.media.init.unauth

/**
 * The unauthenticated (shield) request values under the name that the media session parameters
 * use: the same type as [ShieldClipsPlaybackParameters], which holds those values.
 */
typealias MediaSessionUnauthParams = ShieldClipsPlaybackParameters
