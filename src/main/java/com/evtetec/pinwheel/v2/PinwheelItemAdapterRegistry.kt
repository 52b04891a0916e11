/*
 * Looks up an item adapter by Int item type, returning null when it finds none, and registers
 * adapters.
 */
package com.evtetec.pinwheel.v2

interface PinwheelItemAdapterRegistry {

    fun itemAdapter(itemType: Int): PinwheelItemAdapterV2<*, *, *>?

    fun register(itemAdapter: PinwheelItemAdapterV2<*, *, *>): Boolean
}
