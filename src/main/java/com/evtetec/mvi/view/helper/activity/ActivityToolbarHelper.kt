package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.widget.Toolbar
import com.evtetec.mvi.MviToolbarActivity

/**
 * A [ToolbarHelper] implementation for use with an [MviToolbarActivity]
 * that exposes the class-level [Toolbar] instance to the [MviToolbarActivity]'s view.
 */
class ActivityToolbarHelper(private val mviToolbarActivity: MviToolbarActivity<*>) : ToolbarHelper(mviToolbarActivity) {

    private val toolbarId: Int = mviToolbarActivity.toolbarId

    /**
     * Looked up on every access, so this is null while the activity's layout has no view with
     * toolbarId.
     */
    override val toolbar get() =
        activity.findViewById<Toolbar>(toolbarId)

    override fun disableBackButton() {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        mviToolbarActivity.disableBackButton = true
    }

    override fun enableBackButton() {
        // Only the activity's flag is reset; the action bar's home-as-up setting is left as it is.
        mviToolbarActivity.disableBackButton = false
    }
}
