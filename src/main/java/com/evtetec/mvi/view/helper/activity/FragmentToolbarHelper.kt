package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.mvi.MviToolbarFragment

/**
 * A [ToolbarHelper] implementation for use with an [MviToolbarFragment]
 * that exposes a [Toolbar] instance found in the [MviToolbarFragment]'s view.
 */
class FragmentToolbarHelper(private val fragment: MviToolbarFragment<*>, activity: AppCompatActivity) : ToolbarHelper(activity) {

    /**
     * Null before the fragment's view is created, after it is destroyed, or when it has no view
     * with toolbarId.
     */
    override val toolbar: Toolbar? get() =
        fragment.view?.findViewById(fragment.toolbarId)
}
