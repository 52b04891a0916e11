package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager that also carries the card column count.
 */
class PrismGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    val cardColumnCount: Float
) : GridLayoutManager(context, spanCount, orientation, false) {

}
