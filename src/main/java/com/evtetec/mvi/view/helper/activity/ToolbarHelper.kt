package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.extensions.gone
import com.evtetec.extensions.show

/**
 * Contains a reference to the [AppCompatActivity].
 * This class is inherently Android specific.
 */
abstract class ToolbarHelper private constructor(val activity: AppCompatActivity) {

    /**
     * Nullable, so hide and show do nothing when there is no toolbar.
     */
    abstract val toolbar: Toolbar?

    /* ----------------------------------------
     * Public API
     * ------------------------------------- */
    fun setupWithUpNavigationAndTitle() {
        activity.supportActionBar?.setupWithUpNavigationAndTitle()
    }

    fun setupWithUpNavigationAndNoTitle() {
        activity.supportActionBar?.setupWithUpNavigationAndNoTitle()
    }

    fun setupWithNoUpNavigationAndTitle() {
        activity.supportActionBar?.setupWithNoUpNavigationAndTitle()
    }

    /**
     * Despite its name, this hides both up navigation and the title.
     */
    fun setupWithUpNoNavigationAndNoTitle() {
        activity.supportActionBar?.setupWithNoUpNavigationAndNoTitle()
    }

    open fun disableBackButton() {
        // Passing false for m turns the up indicator off, matching the no-up setup helpers below.
        activity.supportActionBar?.m(false)
    }

    open fun enableBackButton() {
        activity.supportActionBar?.m(true)
    }

    fun hideToolbar() {
        toolbar?.gone()
    }

    fun showToolbar() {
        toolbar?.show()
    }

    fun setupTitle(toolbarTitle: String) {
        activity.supportActionBar?.s(toolbarTitle)
    }

    fun setActionBarForVideo() {
        // Does nothing when the activity has no support action bar.
        activity.supportActionBar?.apply {
            m(true)
            p()
            o()
            q(false)
        }
    }
}

/**
 * Each helper sets the pair m and q; m takes the up navigation flag and q the title flag.
 */
internal fun ActionBar.setupWithUpNavigationAndTitle() {
    m(true)
    q(true)
}

internal fun ActionBar.setupWithNoUpNavigationAndNoTitle() {
    m(false)
    q(false)
}

internal fun ActionBar.setupWithNoUpNavigationAndTitle() {
    m(false)
    q(true)
}

internal fun ActionBar.setupWithUpNavigationAndNoTitle() {
    m(true)
    q(false)
}
