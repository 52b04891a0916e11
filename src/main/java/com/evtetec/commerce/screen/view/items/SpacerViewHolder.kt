/*
 * Sizes a spacer row from its height in dp, or hides the row when that height is zero or negative.
 */
package com.evtetec.commerce.screen.view.items

import android.util.TypedValue
import android.view.View

import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.SpacerData

import kotlin.math.roundToInt

internal class SpacerViewHolder(itemView: View) : ScreenViewHolder<SpacerData>(itemView) {
    override fun bind(itemData: ScreenViewHolderItemData<SpacerData>) {
        val height = itemData.screenItem.height
        if (height > 0) {
            val layoutParams = itemView.layoutParams
            // Converts dp to pixels with the display density and rounds, so 8 dp at density 2.5
            // gives 20 px.
            layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), itemView.context.resources.displayMetrics).roundToInt()
        } else {
            itemView.visibility = View.GONE
        }
    }
    override fun unbind() {}

}
