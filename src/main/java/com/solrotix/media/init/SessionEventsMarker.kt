package com.solrotix.media.init

/**
 * Has no members; internal, so only this module can declare its implementations (AdParamsProvider
 * in the ad package is one).
 */
internal interface SessionEventsMarker
