/*
 * A system event carrying a single String display option value.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class DisplayOptionSelected(val displayOption: String) : SystemEvent
