/*
 * Packages a trigger action with its event, trigger time and delay as a suspend function, so a
 * caller can schedule it and run it later.
 */
package com.braze.triggers.managers

import com.braze.support.BrazeLogger
import com.braze.triggers.actions.TriggerAction
import com.braze.triggers.events.TriggerEvent

class DelayedTriggerAction(
    val action: TriggerAction,
    val manager: TriggerManager,
    val event: TriggerEvent,
    val triggerTime: Long,
    val delay: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        BrazeLogger.brazelog(TriggerManager.TAG) { buildDelayLogMessage(delay) }
        // Reads the manager's action context and cache key only when invoked, not when
        // constructed.
        action.perform(manager.actionContext, manager.cacheKey, event, triggerTime)
    }

    companion object {
        private fun buildDelayLogMessage(delay: Long): String {
            return "Performing triggered action after a delay of $delay ms."
        }
    }
}
