/*
 * Wraps an AppCompatActivity's support action bar and a toolbar view supplied by subclasses behind
 * named operations. These operations switch the up, title and custom display flags and show or
 * hide the toolbar. Every call uses a null-safe access, so nothing happens when the activity has
 * no support action bar or the toolbar is null. The four setup methods delegate to ActionBar
 * extensions at the end of the file, and each extension writes both the up flag and the title
 * flag.
 */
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
sealed class ToolbarHelper(val activity: AppCompatActivity) {

    /**
     * Subclasses supply this view, and when it is null, hideToolbar and showToolbar do nothing.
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
     * Applies the no-up, no-title pair, the same flags as setupWithNoUpNavigationAndNoTitle.
     */
    fun setupWithUpNoNavigationAndNoTitle() {
        activity.supportActionBar?.setupWithNoUpNavigationAndNoTitle()
    }

    open fun disableBackButton() {
        // Passing false turns the up indicator off, matching the no-up setup helpers below.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    open fun enableBackButton() {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun hideToolbar() {
        toolbar?.gone()
    }

    fun showToolbar() {
        toolbar?.show()
    }

    fun setupTitle(toolbarTitle: String) {
        activity.supportActionBar?.setTitle(toolbarTitle)
    }

    /**
     * Shows the up arrow but turns off the home icon and title, and turns on the custom view area.
     */
    fun setActionBarForVideo() {
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }
}

/**
 * Each helper sets the pair of the up navigation flag and the title flag.
 */
internal fun ActionBar.setupWithUpNavigationAndTitle() {
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowTitleEnabled(true)
}

internal fun ActionBar.setupWithNoUpNavigationAndNoTitle() {
    setDisplayHomeAsUpEnabled(false)
    setDisplayShowTitleEnabled(false)
}

internal fun ActionBar.setupWithNoUpNavigationAndTitle() {
    setDisplayHomeAsUpEnabled(false)
    setDisplayShowTitleEnabled(true)
}

internal fun ActionBar.setupWithUpNavigationAndNoTitle() {
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowTitleEnabled(false)
}
