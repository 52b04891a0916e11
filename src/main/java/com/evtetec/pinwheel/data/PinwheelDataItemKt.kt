/*
 * Lets a PinwheelDataItem bind itself by handing the view holder, its data and the shared event
 * subject to its own item adapter.
 */
@file:JvmName("PinwheelDataItemKt")

package com.evtetec.pinwheel.data

import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * Initialize the given [PinwheelViewHolder] with this item.
 */
fun <T> PinwheelDataItem<T>.bind(
        viewHolder: PinwheelViewHolder,
        cardCardEvent: PublishSubject<PinwheelCardEvent>
) {
        itemAdapter.bindView(viewHolder, data, cardCardEvent)
}
