package com.solrotix.fantasy.analytics.media

/**
 * Log tag for this file, distinct from the factory's tag.
 */
private const val TAG = "MediaSession"
