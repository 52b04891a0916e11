/*
 * Shows a list of PinwheelDataItem in a RecyclerView and diffs each new list on a background
 * executor with PinwheelDataItemDiffCallback. The view type of a row is the index that the
 * delegate gives to the class of the item's adapter. onCreateViewHolder hands that index back to
 * the delegate, which returns a cached or newly built holder. Binding goes through the bind
 * extension, which gets the shared card-event subject, so events from rows reach anyone subscribed
 * to cardEvents().
 */
package com.evtetec.pinwheel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.adapter.delegate.RawAdapterDelegate
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.pinwheel.data.bind
import com.evtetec.pinwheel.view.PinwheelItemAdapter
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.melrolio.pinwheel.data.DiffItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

open class PinwheelAdapter(
    private val adapterDelegate: RawAdapterDelegate<in Class<out PinwheelItemAdapter<*>>>,
    private val cardEventsPublisher: PublishSubject<PinwheelCardEvent> = PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : ListAdapter<PinwheelDataItem<out DiffItem>, PinwheelViewHolder>(
    // Without an explicit executor the builder falls back to the shared default diff executor
    AsyncDifferConfig.Builder<PinwheelDataItem<out DiffItem>>(PinwheelDataItemDiffCallback())
        .apply { diffBackgroundThreadExecutor?.let { setBackgroundThreadExecutor(it) } }
        .build()
) {
    // hide() lets subscribers observe card events but not emit into the subject that the bound
    // rows publish to.
    fun cardEvents(): Observable<PinwheelCardEvent> = cardEventsPublisher.hide()

    // Two items whose data ids have equal hashCodes get the same item id.
    override fun getItemId(position: Int) = getItem(position).data.id.hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        val pinwheelDataItem = getItem(position)
        val itemAdapterClass = pinwheelDataItem.itemAdapter.javaClass
        // The class resolves to its index in the delegate's registry, and onCreateViewHolder
        // passes that index back to the Int overload of fetchViewHolder.
        return adapterDelegate.viewType(itemAdapterClass)
    }

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        getItem(position).bind(viewHolder, cardEventsPublisher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolder =
        adapterDelegate.fetchViewHolder(parent, viewType)

    override fun onViewRecycled(holder: PinwheelViewHolder) {
        super.onViewRecycled(holder)
        // After a list shrinks, or when the holder is detached, this position can be NO_POSITION
        // or past the end, so the check below keeps getItem in range.
        val position = holder.bindingAdapterPosition
        if (currentList.size > position && position != RecyclerView.NO_POSITION) {
            getItem(position).itemAdapter.onViewHolderRecycled(holder)
        }
    }
}
