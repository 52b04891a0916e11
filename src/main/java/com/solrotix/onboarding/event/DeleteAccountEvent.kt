package com.solrotix.onboarding.event

/**
 * The identity library's delete-account event under the name the browser imports.
 */
typealias DeleteAccountEvent = com.evtetec.mydisney.event.DeleteAccountEvent
