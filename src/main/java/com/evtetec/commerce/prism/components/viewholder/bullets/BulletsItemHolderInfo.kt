/*
 * Snapshot of a bullets item's data, passed as the before and after state when animating a change.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.prism.components.data.PrismBulletsData

internal data class BulletsItemHolderInfo(
    val bullets: PrismBulletsData
) : RecyclerView.ItemAnimator.ItemHolderInfo()
