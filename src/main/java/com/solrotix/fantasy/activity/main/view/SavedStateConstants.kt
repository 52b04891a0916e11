/*
 * Holds the bundle key for saved view state, formed from MainActivityView's qualified name plus a
 * suffix.
 */
package com.solrotix.fantasy.activity.main.view

internal object SavedStateConstants {
    val SAVED_STATE_KEY = MainActivityView::class.qualifiedName.plus(".savedState")
}
