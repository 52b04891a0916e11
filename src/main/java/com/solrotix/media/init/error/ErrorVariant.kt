package com.solrotix.media.init.error

/**
 * An empty marker that lets callers tell this group of PlaybackError2 cases apart from the rest.
 */
interface ErrorVariant {}
