/*
 * A stateless singleton SystemEvent; every reference points to the same instance.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object OnMenuFinishLoad: SystemEvent
