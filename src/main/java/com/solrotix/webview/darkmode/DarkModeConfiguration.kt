package com.solrotix.webview.darkmode

/**
 * Defines the configuration necessary to enable Dark mode on Web URLs
 *
 * Clients must override this to get WebViewFragment working with dark mode enabled.
 * WebViewFragment has a dependency on this implementation internally.
 */
open class DarkModeConfiguration {

    /**
     * Returns the supplied URL modified to work with dark mode.
     */
    open fun toDarkModeUrl(url: String?): String? {
        // The default has no dark mode mapping and throws. Any launch in dark mode, or a switch to
        // night mode, needs a subclass that overrides this.
        throw NullPointerException()
    }

}
