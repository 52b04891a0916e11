/*
 * Lays out extra space beyond the viewport: with a positive expansionFactor, that many multiples
 * of the padded visible length along the orientation; otherwise the parent's default.
 */
package com.solrotix.articleviewer.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExpandableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    var expansionFactor = 0

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if(expansionFactor <= 0) return super.getExtraLayoutSpace(state)
        val totalSpace = if (orientation == HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
        // Height 1000, padding 50 on each side, factor 2: 900 times 2 gives 1800.
        return totalSpace * expansionFactor
    }

}
