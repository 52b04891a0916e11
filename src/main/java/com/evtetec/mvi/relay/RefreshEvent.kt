/*
 * A stateless singleton SystemEvent, so equality comes down to identity.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object RefreshEvent: SystemEvent
