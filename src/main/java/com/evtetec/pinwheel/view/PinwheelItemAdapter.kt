package com.evtetec.pinwheel.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRegistry

import io.reactivex.subjects.PublishSubject

/**
 * Item adapters are used by Pinwheel to create and bind view holders
 * @param visibilityEventsGeneratorRegistry, optional registry for visibility event generation.
 */
abstract class PinwheelItemAdapter<T>(
    val visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) {

    /** Layout resource ID for the View */
    @get:LayoutRes
    abstract val layoutId: Int

    /** Binds data to the given view holder.
     * @param viewHolder, allows for binding view elements to data.
     * @param data to bind to the viewHolder item.
     * @param cardCardEvent subject the bound card publishes its events to
     */
    abstract fun bindView(viewHolder: PinwheelViewHolder,
        data: T, cardCardEvent: PublishSubject<PinwheelCardEvent>)

    /** Inflates and returns a view of the given [layoutId] */
    private fun inflateView(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup? = null): View {
        // attachToRoot is false: the parent only supplies layout params, and the caller attaches
        // the view.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * The number of columns that the item will span across
     */
    open fun columnSpan() = 2

    /**
     * Create a PinwheelViewHolder instance
     * @param view, inflated view holder that will be binded to data provided
     */
    abstract fun createViewHolder(view: View):PinwheelViewHolder

    /**
     * Called when the given [viewHolder] is either manually or automatically marked for reuse.
     *
     * @param viewHolder is the recyclable item's ViewHolder.
     */
    @CallSuper
    open fun onViewHolderRecycled(viewHolder: PinwheelViewHolder) {
        // A null registry makes this a no-op.
        visibilityEventsGeneratorRegistry?.unregisterFromVisibilityEvents(viewHolder.itemView)
    }

    /** Creates a [PinwheelViewHolder] specific to this [PinwheelItemAdapter]
     *@param context, the context used to inflate the view
     *@param parent, the parent of the view being inflate.
     *Not required but can be passed through from adapters
     **/
    fun viewHolder(context: Context, parent: ViewGroup? = null): PinwheelViewHolder =
        createViewHolder(inflateView(context, layoutId, parent))
}
