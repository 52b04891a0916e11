/*
 * A stateless singleton SystemEvent; all references share one instance.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object SelectedEvent: SystemEvent
