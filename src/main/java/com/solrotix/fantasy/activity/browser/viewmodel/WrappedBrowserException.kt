package com.solrotix.fantasy.activity.browser.viewmodel

/**
 * Wraps a general exception raised in the browser flow
 */
class WrappedBrowserException(cause: Throwable): Exception(cause)
