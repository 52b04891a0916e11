@file:JvmName("BaseBufferKt")

package com.jalnovo.sdk.internal.eventedge

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Adds one or more items to the head of this queue.  The items supplied will be added to the queue in the order they appear in the input.
 *
 * @param items items to add to the head of this queue
 */
internal fun <T> ConcurrentLinkedQueue<T>.offerFirst(items: List<T>) {
    // Not atomic: an item offered by another thread during the drain can end up between or after
    // the re-added items.
    if (items.isNotEmpty()) {
        // Drain entire buffer to temp list, offer new items, then offer the drained items back after them
        val cache = mutableListOf<T>()
        while (!this.isEmpty()) {
            this.poll()?.let(cache::add)
        }
        items.forEach(this::offer)
        cache.forEach(this::offer)
    }
}
