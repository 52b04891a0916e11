package com.evtetec.ui.widgets.toolbar

/**
 * Callback to be invoked when the visibility of a scrim of a
 * [com.google.android.material.appbar.CollapsingToolbarLayout] changes. The passed value will be
 * true if the scrim is currently visible, or false if not.
 */
typealias OnScrimVisibilityChangedListener = (isShowing: Boolean) -> Unit
