/*
 * Binds a placeholder row that is hidden with INVISIBLE, so it still takes up its layout space
 * while showing nothing, and unbind has nothing to release.
 */
package com.evtetec.commerce.screen.view.items

import android.view.View
import com.evtetec.commerce.screen.view.ScreenItem
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData

internal class ScreenDummyHeaderViewHolder(itemView: View) : ScreenViewHolder<ScreenItem>(itemView) {

    override fun bind(itemData: ScreenViewHolderItemData<ScreenItem>) {
        itemView.visibility = View.INVISIBLE
    }

    override fun unbind() {}
}
