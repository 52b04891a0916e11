/*
 * Base for item adapters, where subclasses supply a layout, a view holder builder and a bind step
 * that returns an event stream. createViewHolderInternal inflates the layout and passes the view
 * to createViewHolder. bindInternal casts the generic holder to viewHolderClass before calling
 * bind.
 */
package com.evtetec.pinwheel.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Define a view holder and inflate it.
 *
 * Bind data models to a view.
 */
abstract class PinwheelItemAdapterV2<DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    private val viewHolderClass: Class<ViewHolderType>
) {

    abstract fun bind(viewHolder: ViewHolderType, item: DataType): Observable<EventType>

    abstract fun createViewHolder(view: View): ViewHolderType

    @LayoutRes
    abstract fun getLayoutId(): Int

    @CallSuper
    open fun columnSpan(): Int {
        // Defaults to 2 columns. Overrides are marked CallSuper, so they must call this.
        return 2
    }

    internal fun bindInternal(viewHolder: RecyclerView.ViewHolder, data: DataType): Observable<EventType> {
        return bind(viewHolder.asTypedViewHolder(viewHolderClass), data)
    }

    internal fun createViewHolderInternal(context: Context, parent: ViewGroup): ViewHolderType {
        return createViewHolder(inflateView(context, getLayoutId(), parent))
    }

    private fun inflateView(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup? = null): View {
        // attachToRoot false leaves attaching the view to the RecyclerView, while the parent still
        // supplies layout params.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }
}

private fun <ViewHolderType : Any> RecyclerView.ViewHolder.asTypedViewHolder(viewHolderClass: Class<ViewHolderType>): ViewHolderType {
    // Class.cast throws ClassCastException when the holder is not a viewHolderClass instance.
    return requireNotNull(viewHolderClass.cast(this))
}
