/*
 * Closed marker type; implementers must share this package and module.
 */
package com.solrotix.analytics.app.configurator.data

sealed interface ConsentData
