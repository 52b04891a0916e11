package com.solrotix.watchsdk

/**
 * The account info screen's name for the one provider login status relay.
 */
typealias LoginStatusRelay = ProviderLoginStatusRelay
