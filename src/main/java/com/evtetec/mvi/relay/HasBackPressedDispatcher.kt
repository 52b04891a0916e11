/*
 * Lets an implementer expose an event node dispatching BackPressed events to listeners.
 */
package com.evtetec.mvi.relay

import com.evtetec.cuento.eventdispatch.DispatchedEventNode

interface HasBackPressedDispatcher {
    val backPressedDispatcher: DispatchedEventNode<BackPressed>
}
