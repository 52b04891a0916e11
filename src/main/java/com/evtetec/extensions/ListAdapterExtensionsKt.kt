package com.evtetec.extensions

import androidx.recyclerview.widget.ListAdapter

/**
 * Submits a copy of [list], so a caller that later changes its own list (or passes the same
 * instance again) still has the new content diffed and shown; [commitCallback] runs once the list
 * is committed.
 */
fun <T> ListAdapter<T, *>.safeSubmitList(list: List<T>?, commitCallback: () -> Unit) {
    submitList(list?.toList()) { commitCallback() }
}
