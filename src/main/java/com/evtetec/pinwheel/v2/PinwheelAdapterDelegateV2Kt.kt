/*
 * Builds the default delegate from a registry keyed by the given adapters and an empty view holder
 * cache.
 */
@file:JvmName("PinwheelAdapterDelegateV2Kt")

package com.evtetec.pinwheel.v2

fun pinwheelAdapterDelegate(itemAdapters: Set<PinwheelItemAdapterV2<*, *, *>>): DefaultPinwheelViewHolderFactory =
    DefaultPinwheelViewHolderFactory(
        DefaultPinwheelItemAdapterRegistry(itemAdapters),
        DefaultPinwheelViewHolderCache()
    )
