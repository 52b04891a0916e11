package com.solrotix.fantasy.activity.main.viewmodel

/**
 * Carries a Google Play Services result code.
 */
class PlayServicesException(val resultCode: Int) : Exception()
