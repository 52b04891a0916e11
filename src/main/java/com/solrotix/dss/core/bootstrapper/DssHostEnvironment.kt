package com.solrotix.dss.core.bootstrapper

/**
 * The host environment the session's configuration is loaded from; EntitlementsModule maps the
 * stored configuration host name onto it.
 */
enum class DssHostEnvironment {
    PROD,
    DEV,
    STAGING
}
