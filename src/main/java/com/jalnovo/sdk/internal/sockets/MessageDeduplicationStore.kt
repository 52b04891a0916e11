package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope

/**
 * Fixed-size FIFO of recently seen message ids, used to drop repeated deliveries.
 */
internal class MessageDeduplicationStore(private val storeSize: Int) {
    data class DeduplicationIdentifier(val uuid: String, val urn: String, val subject: String?)

    private val deduplicationEntries = ArrayList<DeduplicationIdentifier>(storeSize)

    /**
     * Checks to see if the store contains the message ID provided.  If not, adds the message ID.
     * @return True if there was a duplication found, false if no duplication was found
     */
    @Synchronized
    fun checkAndAdd(messageEnvelope: MessageEnvelope): Boolean {
        // Check if the entry exists
        if (deduplicationEntries.isNotEmpty() && deduplicationEntries.any { it.uuid == messageEnvelope.id  }) {
            // Matching is by id alone; urn and subject are stored only for
            // deleteDeduplicationEntries.
            return true
        }

        // Remove entries if it exceeds the storeSize
        while (deduplicationEntries.size >= storeSize) {
            // Evicts the oldest entries first; a storeSize of zero or less would never stop this
            // loop.
            deduplicationEntries.removeAt(0)
        }

        // Add new entry
        val deduplicationIdentifier = DeduplicationIdentifier(
            uuid = messageEnvelope.id,
            urn = messageEnvelope.type,
            subject = messageEnvelope.subject)
        deduplicationEntries.add(deduplicationIdentifier)
        return false
    }

    /**
     * Deletes deduplication entries based on a filter property
     */
    @Synchronized
    fun deleteDeduplicationEntries(filter: EventFilter) {
        // Only filters with subscription-scoped deduplication enabled clear entries, so a message
        // can be delivered again after resubscribing.
        if (filter.subscriptionScopedDeduplication != true) {
            return
        }

        //If a subject is provided we find the exact deduplication otherwise we should make one first priority match
        val subjectFilter = filter.subject
        // A blank subject matches any entry with the same type; at most one entry is removed per
        // call.
        val match = if(!subjectFilter.isNullOrBlank()) {
            deduplicationEntries.firstOrNull { it.urn == filter.type && it.subject == filter.subject }
        } else {
            deduplicationEntries.firstOrNull { it.urn == filter.type }
        }

        if (match != null) {
            deduplicationEntries.remove(match)
        }
    }
}
