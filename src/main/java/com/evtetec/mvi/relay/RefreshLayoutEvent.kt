/*
 * A singleton SystemEvent with an empty body and no state.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object RefreshLayoutEvent : SystemEvent {
}
