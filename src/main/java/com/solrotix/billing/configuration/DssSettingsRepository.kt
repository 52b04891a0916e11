package com.solrotix.billing.configuration

/**
 * The DSS host settings under the name the browser imports; the application graph provides the
 * [HostNameConfiguration] as its DSS settings repository.
 */
typealias DssSettingsRepository = HostNameConfiguration
