package com.solrotix.onboarding

/**
 * The signed-in (DID) session of the OneID service under the name the app's modules import: the
 * session that OneIdService hands out (swid, S2 token, entitlements; logged in with a non-blank
 * token). Its users name their values oneIdSession.
 */
typealias DidSession = com.evtetec.mydisney.OneIdSession
