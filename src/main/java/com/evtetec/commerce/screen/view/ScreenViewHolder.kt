/*
 * Base list row holder tied to one ScreenItem subtype, with bind and unbind left to subclasses.
 */
package com.evtetec.commerce.screen.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ScreenViewHolder<D : ScreenItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: ScreenViewHolderItemData<D>)
    abstract fun unbind()
}
