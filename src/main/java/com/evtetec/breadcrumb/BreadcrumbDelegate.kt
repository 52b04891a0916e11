/*
 * Tracks open signposts in a map keyed by id and routes each action to the matching entry; actions
 * on unknown ids are ignored. Breadcrumbs extend a "trail" attribute, and closing removes the
 * entry and passes its name and final attributes to the subclass's recordEvent.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

private const val KEY_TRAIL = "trail"

abstract class BreadcrumbDelegate(
    private val currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()
) : BreadcrumbActions {

    fun currentSignposts(): ConcurrentHashMap<String, Signpost> =
        currentSignposts

    // Appends the event id to the signpost's "|"-separated trail attribute.
    private fun Signpost.addTrail(event: String): Signpost =
        customAttributes[KEY_TRAIL]?.let { trail ->
            customAttributes[KEY_TRAIL] = "$trail|$event"
            this
        } ?: apply {
            customAttributes[KEY_TRAIL] = event
        }

    override fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        // Reusing a live id first closes the old signpost as Unexpected, so it is still recorded
        // before being replaced.
        if (currentSignposts.containsKey(id)) {
            endSignpost(id, Signpost.Result.Unexpected)
        }
        // The caller's map becomes the signpost's attribute map directly; it is not copied.
        currentSignposts[id] =
            Signpost(
                SignpostId(id, name),
                customAttributes = attributes
            ).begin()
    }

    override fun breadcrumb(signpostId: String, eventId: String) {
        currentSignposts[signpostId]?.let { signpost ->
            signpost.addTrail(eventId).breadcrumb(SignpostEventId(eventId))
        }
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        val currentSignpost = currentSignposts[id]
        val name = currentSignpost?.signpostId?.name

        if (name != null) {
            // Only the call whose remove returns the entry records it, so two overlapping ends
            // cannot both record one signpost.
            currentSignposts.remove(id)?.let { signpost ->
                recordEvent(name, signpost.end(result).customAttributes)
            }
        }
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        currentSignposts()[signpostId]?.apply {
            customAttributes.putAll(attributes)
        }
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        currentSignposts()[signpostId]?.apply {
            customAttributes[attribute] = value
        }
    }

    abstract fun recordEvent(name: String, attributes: Map<String, Any>)
}
