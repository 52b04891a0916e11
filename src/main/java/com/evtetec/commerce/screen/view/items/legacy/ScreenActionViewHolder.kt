/*
 * Passes the rendering of a list of screen actions to a ScreenActionViewManager.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.view.View
import com.evtetec.commerce.screen.view.ScreenActionData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData

class ScreenActionViewHolder(
    itemView: View
) : ScreenViewHolder<ScreenActionData>(itemView) {
    override fun bind(itemData: ScreenViewHolderItemData<ScreenActionData>) {
        // A new manager is built on every bind and given the item view, the action items and the
        // subject for emitted intents.
        val screenActionManager = ScreenActionViewManager(itemView)
        screenActionManager.render(itemData.screenItem.items, itemData.intentSubject)
    }

    override fun unbind() {}
}
