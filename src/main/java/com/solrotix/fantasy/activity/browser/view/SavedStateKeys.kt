package com.solrotix.fantasy.activity.browser.view

internal object SavedStateKeys {

    /**
     * Prefixed with BrowserView's qualified name so the bundle key stays unique.
     */
    val savedStateKey = "${BrowserView::class.qualifiedName}.savedState"
}
