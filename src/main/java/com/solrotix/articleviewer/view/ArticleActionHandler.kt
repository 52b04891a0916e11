/*
 * A single function object whose behavior depends on viewType. For 0 it computes a scroll percent
 * for an article holder; for any other value it turns a OneId account-deleted event into a browser
 * result.
 */
package com.solrotix.articleviewer.view

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.event.DeleteAccountSuccessEvent
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserResult
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import kotlin.math.roundToInt

class ArticleActionHandler(private val target: Any, private val viewType: Int) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        // The target must be an ArticleViewHolder when viewType is 0 and a BrowserViewModel
        // otherwise, or the casts below throw.
        return when (viewType) {
            0 -> {
                val holder = target as ArticleViewHolder
                val container = holder.binding.articleViewerContainer
                val parent = container.parent
                if (parent is RecyclerView) {
                    // Example: parent height 800, container y 200 and height 1200 give 600 / 1200
                    // * 100 = 50; nothing clamps the result to 0..100.
                    val totalScrollable = parent.height - container.y
                    val scrollRange = container.height.toFloat()
                    ((totalScrollable / scrollRange) * 100).roundToInt()
                } else {
                    0
                }
            }
            else -> {
                val viewModel = target as BrowserViewModel
                val event = input as OneIdEvent

                // Only AccountDeleted sends DeleteAccountSuccessEvent through the courier; every
                // other event returns NoAction and sends nothing.
                if (event == OneIdEvent.AccountDeleted) {
                    viewModel.courier.send(DeleteAccountSuccessEvent)
                    BrowserResult.AccountDeleted
                } else {
                    BrowserResult.NoAction
                }
            }
        }
    }
}
