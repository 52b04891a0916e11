/*
 * Supplies ApplicationConfigurationData with the caller's config partner and sets the logo-service
 * and start-session partners to one shared constant.
 */
package com.solrotix.watchespn.sdk

private const val LOGO_SERVICE_PARTNER = "espn"
private const val START_SESSION_PARTNER = "espn"

/**
 * Mobile configuration data container
 */
class MobileApplicationConfigurationData(configPartner: String):
    ApplicationConfigurationData(configPartner, LOGO_SERVICE_PARTNER, START_SESSION_PARTNER)
