package com.solrotix.fantasy.activity.browser.viewmodel

/**
 * Wraps a [Throwable] in an [Exception].
 */
class BootstrapException(throwable: Throwable) : Exception(throwable)
