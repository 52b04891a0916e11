/*
 * Pairs a data value with the item adapter that binds it, and forwards layout lookup and binding
 * to that adapter. The default identifier is the data's hash code, or 0 for null data.
 */
package com.evtetec.pinwheel.v2

import io.reactivex.Observable

/**
 * Pin a data model to an [PinwheelItemAdapterV2] for use in a [RecyclerView]
 */
class PinwheelDataItemV2<DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    val data: DataType,
    itemAdapter: PinwheelItemAdapterV2<in DataType, EventType, ViewHolderType>,
    val identifier: () -> Long = { data?.hashCode()?.toLong() ?: 0L }
) {

    // Dropping the in-variance holds because the adapter accepts DataType or a supertype of it.
    @Suppress("UNCHECKED_CAST")
    val itemAdapter = itemAdapter as PinwheelItemAdapterV2<DataType, EventType, ViewHolderType>

    val layoutId: Int
        get() = itemAdapter.getLayoutId()

    internal fun bindInternal(viewHolder: PinwheelViewHolder): Observable<EventType> {
        return itemAdapter.bindInternal(viewHolder, data)
    }
}
