/*
 * Telx event carrying the start location string for the paywall launch.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent

data class DtcLaunchPaywallRequiredByMediaEvent(val startLocation: String) : TelxEvent
