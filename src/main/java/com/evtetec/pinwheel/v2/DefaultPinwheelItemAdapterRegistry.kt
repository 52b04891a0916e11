/*
 * Maps item adapters by layout id, which is used as the view type; looking up an unregistered type
 * returns null.
 */
package com.evtetec.pinwheel.v2

/**
 * A default simplistic set implementation of [PinwheelItemAdapterRegistry].
 */
internal class DefaultPinwheelItemAdapterRegistry(itemAdapters: Set<PinwheelItemAdapterV2<*, *, *>>) :
    PinwheelItemAdapterRegistry {

    private val itemAdapters = mutableMapOf<Int, PinwheelItemAdapterV2<*, *, *>>()

    init {
        itemAdapters.forEach { adapter ->
            this.itemAdapters[adapter.getLayoutId()] = adapter
        }
    }

    override fun itemAdapter(itemType: Int) = itemAdapters[itemType]

    override fun register(itemAdapter: PinwheelItemAdapterV2<*, *, *>): Boolean {
        // Registration keeps the first adapter for a layout id and returns false, while the
        // constructor lets later duplicates overwrite earlier ones.
        return if (itemAdapters[itemAdapter.getLayoutId()] == null) {
            itemAdapters[itemAdapter.getLayoutId()] = itemAdapter
            true
        } else {
            false
        }
    }

}
