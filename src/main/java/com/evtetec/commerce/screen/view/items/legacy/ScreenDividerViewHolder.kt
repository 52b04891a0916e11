/*
 * Binds a divider: it tints the divider image with the item's colour string and gives the whole
 * item view LinearLayout params with horizontal margins.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtetec.commerce.screen.view.DividerData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R

class ScreenDividerViewHolder(
    itemView: View
) : ScreenViewHolder<DividerData>(itemView) {

    override fun bind(itemData: ScreenViewHolderItemData<DividerData>) {
        itemView.findViewById<ImageView>(R.id.commerce_divider)
            .setColorFilter(Color.parseColor(itemData.screenItem.dividerColor))

        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // marginStart supplies both the left and the right margin, taken as raw pixels with no dp
        // conversion; top and bottom stay 0.
        params.setMargins(itemData.screenItem.marginStart, 0, itemData.screenItem.marginStart, 0)
        itemView.layoutParams = params
    }

    override fun unbind() {}
}
