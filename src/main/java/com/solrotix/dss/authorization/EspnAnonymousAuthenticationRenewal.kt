package com.solrotix.dss.authorization

import com.jalnovo.sdk.session.ReauthorizeMode

/**
 * Marker [ReauthorizeMode] returned when no OneID user is logged in.
 */
class EspnAnonymousAuthenticationRenewal : ReauthorizeMode
