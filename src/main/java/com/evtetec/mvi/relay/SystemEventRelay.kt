/*
 * An EventRelay for SystemEvent whose whole implementation is delegated to a new
 * DefaultEventRelay.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

class SystemEventRelay : EventRelay<SystemEvent> by DefaultEventRelay()
