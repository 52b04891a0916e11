package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/**
 * Scrolls the group list to a group item and, after a short delay, reports the
 * group as focused to the fragment. Does nothing when the item view is detached.
 *
 * When the item view has no [RecyclerView] parent, the group is reported at once.
 *
 * @param holder       The [GroupListAdapter.GroupViewHolder] of the group item.
 * @param adapter      The [GroupListAdapter] backing the group list.
 * @param position     Adapter position to scroll to.
 * @param groupObject  The group's [JSONObject] data, needed by [ActionHandler.onGroupFocused].
 */
internal class ScrollAndFocusRunnable(
    private val holder: GroupListAdapter.GroupViewHolder,
    private val adapter: GroupListAdapter,
    private val position: Int,
    private val groupObject: JSONObject,
) : Runnable {
    override fun run() {
        // A detached view means the row is no longer on screen, so nothing is scrolled or
        // reported.
        if (holder.itemView.isAttachedToWindow) {
            val parent = holder.itemView.getParent()
            val isRecyclerView = parent is RecyclerView
            if (isRecyclerView) {
                parent.scrollToPosition(position)
                // The focus report is posted 50 ms later on the item view, not run straight after
                // the scroll request.
                holder.itemView.postDelayed(
                    DelayedScrollRunnable(
                        adapter,
                        groupObject,
                        position,
                    ),
                    50,
                )
            } else {
                // With no RecyclerView parent there is nothing to scroll, so the group is reported
                // at once.
                adapter.fragment.onGroupFocused(groupObject, position)
            }
        }
    }
}
