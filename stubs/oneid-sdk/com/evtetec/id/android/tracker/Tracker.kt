// Stands in for the newer sign-in SDK's event tracker (its source is not in the tree): keeps events open until they
// are finished and then writes them to the device log; nothing is sent to the sign-in service, which is not rebuilt.
package com.evtetec.id.android.tracker

import com.evtetec.id.android.logging.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Tracker(private val logger: Logger) {

    private val events = ConcurrentHashMap<TrackerEventKey, TrackerEvent>()

    /** Opens an event of the action in the conversation; without a conversation, in a new one. */
    fun startEvent(conversationId: String?, action: EventAction): TrackerEventKey {
        val key = TrackerEventKey(conversationId ?: UUID.randomUUID().toString(), action.actionName)
        events[key] = TrackerEvent(key)
        return key
    }

    fun getEventFromConversationIdAndEventType(convId: String, eventType: String): TrackerEventKey? =
        events.keys.firstOrNull { it.conversationId == convId && it.actionName == eventType }

    fun getEvent(key: TrackerEventKey): TrackerEvent? = events[key]

    fun finishEvent(
        key: TrackerEventKey,
        success: Boolean = true,
        reason: String? = null,
        errorCode: String? = null,
        action: String? = null
    ) {
        val event = events.remove(key) ?: return
        event.appendCodes(reason, errorCode, action)
        logger.d(TAG, "${key.actionName} conversation(${key.conversationId}) success($success) ${event.codes()}")
    }

    fun trackInstantEvent(action: EventAction, value: String? = null, detail0: String? = null) {
        logger.d(TAG, "${action.actionName} value($value) $detail0")
    }

    private companion object {
        const val TAG = "Tracker"
    }
}
