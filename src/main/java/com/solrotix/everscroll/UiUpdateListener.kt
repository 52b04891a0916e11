package com.solrotix.everscroll

interface UiUpdateListener {
    /**
     * Updates the page title.
     * */
    fun setPageTitle()
    /**
     * Expects an Android View visibility constant such as VISIBLE or GONE.
     */
    fun setSpinnerVisibility(visibility: Int)
}
