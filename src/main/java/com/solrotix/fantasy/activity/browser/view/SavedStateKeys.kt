package com.solrotix.fantasy.activity.browser.view

internal object SavedStateKeys {

    /**
     * Prefixed with WebBrowserView's qualified name so the bundle key stays unique.
     */
    val savedStateKey = "${WebBrowserView::class.qualifiedName}.savedState"
}
