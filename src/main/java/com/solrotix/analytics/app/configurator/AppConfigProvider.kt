package com.solrotix.analytics.app.configurator

/**
 * The name under which the data privacy providers hand out the app's [ConfigProvider]
 * (the same object that [ConfiguratorEvent.RegisterAppConfigProvider] registers).
 */
typealias AppConfigProvider = ConfigProvider

/**
 * The name under which the analytics integrations ask for the app's [ConfigProvider].
 */
typealias AnalyticsConfigProvider = ConfigProvider
