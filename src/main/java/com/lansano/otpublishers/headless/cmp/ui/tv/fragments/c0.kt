package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/**
 * Listener for when the filter section of the PC list gets focus. When the section gets focus we pass focus to the last focused filter item.
 */
class c0(private val fragment: h0) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus needs no forwarding.
        if (!hasFocus) {
            return
        }

        OTLogger.c(Log.DEBUG, "TV_PC_CONTENT",
            "Forwarding focus to last focused item in filter section."
        )
        // w_2 holds the key of the last chosen filter; an unknown key leaves focus where it is.
        val nextFocusedView = when (fragment.w_2) {
            "A_F" -> fragment.filterAlphabetAF
            "G_L" -> fragment.filterAlphabetGL
            "M_R" -> fragment.filterAlphabetMR
            "S_Z" -> fragment.filterAlphabetSZ
            else -> null
        }
        if (nextFocusedView != null) {
            nextFocusedView.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                // The 300 ms delay lets the section finish taking focus before the runnable acts
                // on the filter.
                postDelayed(a0(nextFocusedView), 300)
            }
        }
    }
}
