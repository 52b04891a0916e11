package com.evtetec.pinwheel.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Thin wrapper on [RecyclerView.ViewHolder] to facilitate mapping of custom ViewHolder types for use with [PinwheelItemAdapterV2]
 */
open class PinwheelViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {


    /**
     * Does nothing by default; subclasses override to release their own state.
     */
    open fun onCleared() {

    }
}
