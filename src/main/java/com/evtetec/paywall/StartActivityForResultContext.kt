/*
 * Holds an activity or a fragment, plus an optional request code, and works out a usable Context
 * from them on first access.
 */
package com.evtetec.paywall

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

data class StartActivityForResultContext(
        val activity: Activity?,
        val fragment: Fragment?,
        val requestCode: Int? = null
) {
    /**
     * Evaluated once. A non-null activity wins; otherwise the fragment's context is used. It
     * throws IllegalStateException when neither gives one, for example when both are null.
     */
    val context: Context by lazy {
        this.activity
                ?: if (fragment != null) {
                    fragment.context
                            ?: throw IllegalStateException("Invalid StartActivityForResultContext: context null")
                } else {
                    throw IllegalStateException("Invalid StartActivityForResultContext: context null")
                }
    }
}
