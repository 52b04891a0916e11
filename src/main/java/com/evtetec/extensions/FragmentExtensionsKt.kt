package com.evtetec.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs [block] with the fragment's activity while it is attached to one; does nothing otherwise.
 */
fun Fragment.withActivity(block: (FragmentActivity) -> Unit) {
    activity?.let(block)
}
