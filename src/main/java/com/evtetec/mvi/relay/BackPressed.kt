/*
 * A stateless singleton system event that carries no data.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object BackPressed : SystemEvent
