package com.solrotix.entitlements

/**
 * The session entitlements under the name the media playlist imports; MediaPlaylistViewModelModule
 * hands the [SessionEntitlements] to it.
 */
typealias EntitlementsRepository = SessionEntitlements
