/*
 * A holder whose bind and unbind do nothing, so the row shows its inflated layout unchanged and
 * keeps no state between bindings.
 */
package com.evtetec.commerce.screen.view.items

import android.view.View
import com.evtetec.commerce.screen.view.ScreenItem
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData

internal class ScreenEmptyViewHolder(itemView: View) : ScreenViewHolder<ScreenItem>(itemView) {
    override fun bind(itemData: ScreenViewHolderItemData<ScreenItem>) {}
    override fun unbind() {}
}
