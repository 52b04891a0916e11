/*
 * A data-free singleton system event, so every use refers to one instance.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object DialogCancelled : SystemEvent
