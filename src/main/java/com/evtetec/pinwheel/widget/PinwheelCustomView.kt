package com.evtetec.pinwheel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evtetec.pinwheel.R
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.melrolio.pinwheel.data.DiffItem
import io.reactivex.subjects.PublishSubject

/**
 * Sentinel returned by getResourceId when the inflateLayout attribute is absent, so no view is
 * inflated up front.
 */
private const val UNKNOWN_LAYOUT = -1

/**
 * This Custom View provides a smaller footprint when trying to use simple itemAdapters.
 *
 * Its sole purpose is to host and manage a PinwheelItemAdapter that you already have logic for
 * that is outside of the PinwheelList.
 */
class PinwheelCustomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    //region class variables
    private var inflateLayoutId: Int = 0

    // Basically a click/event listener.
    private val pinwheelCardEvent = PublishSubject.create<PinwheelCardEvent>()

    /**
     * Defaults to this view itself until a layout is inflated; updateView replaces it once an
     * adapter layout is known.
     */
    internal var inflatedView: View = this
    //endregion

    //region class initialization
    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PinwheelCustomView,
            0,
            0
        ).apply {
            // The styled attributes are recycled even if reading the resource id throws.
            try {
                inflateLayoutId = getResourceId(
                    R.styleable.PinwheelCustomView_inflateLayout,
                    UNKNOWN_LAYOUT
                )
            } finally {
                recycle()
            }
        }

        if (inflateLayoutId != UNKNOWN_LAYOUT) {
            inflatedView = inflateView(inflateLayoutId)
        }
    }
    //endregion

    fun clickEvents() = pinwheelCardEvent.hide()

    // Binds the item to the hosted view, re-inflating it when the adapter's layout differs.
    fun updateView(
        pinwheelDataItem: PinwheelDataItem<DiffItem>,
        cardCardEvent: PublishSubject<PinwheelCardEvent> = pinwheelCardEvent,
        clearOnUpdate: Boolean = true
    ) {
        // Clearing first drops the previous child, so the indexOfChild check below re-adds the
        // bound view.
        if (clearOnUpdate) {
            removeAllViews()
        }
        // Re-inflation happens only when the adapter's layout differs from the last one inflated,
        // so repeated updates with one adapter reuse the same view.
        if (inflateLayoutId != pinwheelDataItem.itemAdapter.layoutId) {
            inflatedView = inflateView(pinwheelDataItem.itemAdapter.layoutId)
            inflateLayoutId = pinwheelDataItem.itemAdapter.layoutId
        }
        bindView(pinwheelDataItem, cardCardEvent)
        // Prevents adding the same view twice when clearOnUpdate is false and the view is already
        // attached.
        if (this.indexOfChild(inflatedView) == -1) {
            addView(inflatedView)
        }
    }

    private fun bindView(
        pinwheelDataItem: PinwheelDataItem<DiffItem>,
        cardEvent: PublishSubject<PinwheelCardEvent>
    ) = pinwheelDataItem.itemAdapter
        .bindView(
            pinwheelDataItem.itemAdapter.createViewHolder(inflatedView),
            pinwheelDataItem.data,
            cardEvent
        )

    /**
     * Inflated with this as parent for layout params but not attached; attachment happens in
     * updateView.
     */
    private fun inflateView(layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)
}
