package com.solrotix.media.init.error

/**
 * An empty marker that lets callers tell this group of PlaybackError cases apart from the rest.
 */
interface ErrorVariant {}
