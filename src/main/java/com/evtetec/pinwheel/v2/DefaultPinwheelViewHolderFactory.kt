/*
 * Implements the combined delegate by forwarding registry calls to the registry and cache calls to
 * the cache, and builds view holders using both.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup

/**
 * A default implementation of [PinwheelViewHolderFactory].
 */
class DefaultPinwheelViewHolderFactory(
    private val itemAdapterRegistry: PinwheelItemAdapterRegistry,
    private val viewHolderCache: PinwheelViewHolderCache
) : PinwheelAdapterDelegate {

    override fun create(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder {
        // The view type must be a registered layout id; an unknown type throws
        // IllegalArgumentException instead of returning null.
        val itemAdapter = itemAdapter(viewType) ?: throw IllegalArgumentException("Cannot create ViewHolder for unregistered type: $viewType")
        val viewHolder = get(itemAdapter)
        // A pre-inflated holder from the cache is preferred, and a holder is built directly only
        // on a cache miss.
        return if (viewHolder == null) {
            itemAdapter.createViewHolderInternal(viewGroup.context, viewGroup)
        } else {
            viewHolder
        }
    }

    override fun get(itemAdapter: PinwheelItemAdapterV2<*, *, *>) = viewHolderCache.get(itemAdapter)

    override fun itemAdapter(itemType: Int) = itemAdapterRegistry.itemAdapter(itemType)

    override fun populate(viewGroup: ViewGroup, typesToInflate: List<Pair<PinwheelItemAdapterV2<*, *, *>, Int>>) =
        viewHolderCache.populate(viewGroup, typesToInflate)

    override fun register(itemAdapter: PinwheelItemAdapterV2<*, *, *>) = itemAdapterRegistry.register(itemAdapter)

}
