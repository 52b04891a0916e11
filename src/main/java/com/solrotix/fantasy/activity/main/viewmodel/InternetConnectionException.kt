package com.solrotix.fantasy.activity.main.viewmodel

/**
 * Signals that no internet connection is available.
 */
private class InternetConnectionException : Exception()
