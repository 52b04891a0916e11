package com.evtetec.pinwheel.view

import android.view.View

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.viewholder.PinwheelBindableViewHolder
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRegistry

import io.reactivex.subjects.PublishSubject

/**
 * Item adapters are used by Pinwheel to create and bind view holders
 * @param visibilityEventsGeneratorRegistry, optional registry for visibility event generation.
 */
abstract class PinwheelBindableItemAdapter<T>(
    visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) : PinwheelItemAdapter<T>(visibilityEventsGeneratorRegistry) {

    /**
     * By default this is true.
     * PinwheelBindableItemAdapter hosts the binding of the views by itself, meaning using it like [RecyclerView]
     * as part of one of its items leads it to reuse the view binding even if we don't want to
     * Turning the [recyclable] flag to false, allow us to have new bindings for each view derived from the
     * recyclable item.
     */
    open val recyclable = true

    /**
     * Binds data to the view holder's view binder.
     * @param viewHolder, allows for binding view elements to data.
     * Has to be a [PinwheelBindableViewHolder].
     * @param data to bind to the viewHolder item.
     * @param cardCardEvent subject the bound card publishes its events to
     */
    @CallSuper
    final override fun bindView(viewHolder: PinwheelViewHolder,
        data: T, cardCardEvent: PublishSubject<PinwheelCardEvent>) {
        // Only PinwheelBindableViewHolder carries a viewBinder; any other holder fails here with
        // IllegalArgumentException.
        require(viewHolder is PinwheelBindableViewHolder)
        // Applied on every bind so a holder taken from the pool always reflects this adapter's
        // recyclable flag.
        viewHolder.setIsRecyclable(recyclable)
        // Delegates to the ViewBinding overload, which subclasses implement instead of this final
        // one.
        bindView(viewHolder.viewBinder, data, cardCardEvent)
    }

    /**
     * Called when the given binder is either manually or automatically marked for reuse.
     *
     * @param viewBinder is the recyclable item's binder.
     */
    @CallSuper
    open fun onBinderRecycled(viewBinder: ViewBinding) {
        // The binder's root is unregistered, so a recycled view stops producing visibility events
        // for its old item.
        visibilityEventsGeneratorRegistry?.unregisterFromVisibilityEvents(viewBinder.root)
    }

    /**
     * Called when the given view holder is marked for reuse; it has to be a [PinwheelBindableViewHolder]
     */
    @CallSuper
    final override fun onViewHolderRecycled(viewHolder: PinwheelViewHolder) {
        // Same precondition as binding, with a message naming the expected holder type.
        require(viewHolder is PinwheelBindableViewHolder) {
            "ViewHolder has to be a ${PinwheelBindableViewHolder::class.simpleName}."
        }
        // Replaces the base itemView unregistration; it goes through onBinderRecycled so
        // subclasses override that hook instead.
        onBinderRecycled(viewHolder.viewBinder)
    }

    /**
     * Build view holder based on the viewBinder instance
     * @param view, inflated view provided for binding
     */
    final override fun createViewHolder(view: View): PinwheelBindableViewHolder {
        // createBinder runs once per holder, so binding work later reuses this binder unless
        // recyclable is false.
        return PinwheelBindableViewHolder(view, createBinder(view))
    }

    /**
     * Call this function to set your own view binder class
     *
     * @param view provide to your view binder without the needing to use [DataBindingUtil]
     * @return The view binder class which will be used for all future interactions
     */
    abstract fun createBinder(view: View): ViewBinding

    /**
     * Binds the view with the given data. The method should update the contents
     * of the [View] to reflect the given item.
     *
     * @param viewBinder holds the view elements to bind to.
     * @param data       is the item for the given position in the data set.
     * @param cardCardEvent subject the bound card publishes its events to
     */
    abstract fun bindView(viewBinder: ViewBinding,
        data: T, cardCardEvent: PublishSubject<PinwheelCardEvent>)
}
