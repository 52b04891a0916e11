/*
 * A base RecyclerView view holder whose overridable initializeView marks the holder as
 * initialized.
 */
package com.evtetec.pinwheel.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class PinwheelViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    private var initialized = false

    open fun initializeView() {
        this.initialized = true
    }

}
