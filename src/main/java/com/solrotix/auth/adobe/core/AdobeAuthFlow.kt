package com.solrotix.auth.adobe.core

/**
 * The Adobe auth flow as the player's debug screen takes it: the [AdobeAuthStore] that DebugAdobeViewModel
 * is built with (DispatchFunction casts the holder's flow to this name and hands it over).
 */
typealias AdobeAuthFlow = AdobeAuthStore
