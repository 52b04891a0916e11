/*
 * Marker type with no members, implemented by MediaCapabilitiesEventDelegate.
 */
package com.evtetec.dmp.internal

internal interface PlaybackServiceDelegate
