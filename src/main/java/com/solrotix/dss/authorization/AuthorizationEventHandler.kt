package com.solrotix.dss.authorization

/**
 * The app's handler of the SDK's reauthorization, which the session bootstrapper is given next to
 * the [DssAuthenticationExpiredCallback]: it renews the session in the mode that callback chose for
 * a signed-out user ([EspnAnonymousAuthenticationRenewal]). It is [EspnReauthorizationHandler]
 * under the name that EntitlementsModule and DssSessionFactory use.
 */
typealias AuthorizationEventHandler = EspnReauthorizationHandler
