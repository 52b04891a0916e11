package com.evtetec.pinwheel.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.pinwheelv2.R

import io.reactivex.Observable

/**
 * Sentinel for "no inflateLayout attribute"; getResourceId returns it when the attribute is
 * absent, and no valid resource id is -1.
 */
private const val UNKNOWN_LAYOUT = -1

/**
 * A subclass of FrameLayout capable of displaying Pinwheel data items
 * @param context is used to inflate the desired layout
 * @param attributeSet contains a layout resource id
 */
class PinwheelCustomViewV2(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(
    context,
    attributeSet
) {

    var inflateLayoutId: Int

    /**
     * Until a layout is inflated the view stands in for itself, so updateView can bind against it
     * without a null check.
     */
    internal var inflatedView: View = this // default to self

    init {
        val a =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.PinwheelCustomView, 0, 0)

        try {
            inflateLayoutId =
                a.getResourceId(
                    R.styleable.PinwheelCustomView_inflateLayout,
                    UNKNOWN_LAYOUT
                )
        } finally {
            // The TypedArray must be recycled even if reading throws, so the finally block runs
            // before anything else uses it.
            a.recycle()
        }

        if (inflateLayoutId != UNKNOWN_LAYOUT) {
            inflatedView = inflateView(inflateLayoutId)
        }
    }

    fun inflateView(layoutId: Int): View {
        return LayoutInflater.from(context).inflate(
            layoutId,
            this,
            false
        )
    }

    /**
     * Update the view to represent a given [pinwheelDataItem].
     * @param clearOnUpdate
     * true [default] : clears the view before displaying the given [pinwheelDataItem].
     * false : adds the view to the view without clearing the view
     */
    fun <DataType, EventType, ViewHolderType : PinwheelViewHolder> updateView(
        pinwheelDataItem: PinwheelDataItemV2<DataType, EventType, ViewHolderType>,
        clearOnUpdate: Boolean = true // by default, don't add the data on the top of previous data
    ): Observable<out Any?> {

        if (clearOnUpdate) {
            removeAllViews()
        }

        // Re-inflates only when the adapter's layout differs, so repeated updates with the same
        // layout reuse one inflated view.
        if (inflateLayoutId != pinwheelDataItem.itemAdapter.getLayoutId()) {
            inflatedView = inflateView(pinwheelDataItem.itemAdapter.getLayoutId())
            inflateLayoutId = pinwheelDataItem.itemAdapter.getLayoutId()
        }

        val observable = pinwheelDataItem.itemAdapter.bindInternal(
            viewHolder = pinwheelDataItem.itemAdapter.createViewHolder(inflatedView),
            data = pinwheelDataItem.data
        )
        // With clearOnUpdate false the reused view may already be a child; adding it twice would
        // throw, so it is added only when absent.
        if (indexOfChild(inflatedView) == -1) {
            this.addView(inflatedView)
        }

        return observable
    }
}
