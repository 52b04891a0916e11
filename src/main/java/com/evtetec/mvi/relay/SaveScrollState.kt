/*
 * A stateless singleton SystemEvent with no payload to carry.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object SaveScrollState: SystemEvent
