package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import org.json.JSONObject

/**
 * Reports a group as focused to the fragment. Posted by [ScrollAndFocusRunnable]
 * 50 ms after scrolling to the group.
 *
 * @param adapter      The [GroupListAdapter] backing the group list.
 * @param groupObject   The group's [JSONObject] data, needed by [ActionHandler.onGroupFocused].
 * @param position      Adapter position of the focused group.
 */
internal class DelayedScrollRunnable(
    private val adapter: GroupListAdapter,
    private val groupObject: JSONObject,
    private val position: Int,
) : Runnable {
    /**
     * Runs without checking attachment. The position is the one captured when the runnable was
     * posted, not read again.
     */
    override fun run() {
        adapter.fragment.onGroupFocused(groupObject, position)
    }
}
