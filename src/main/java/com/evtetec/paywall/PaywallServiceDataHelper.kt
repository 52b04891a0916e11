/*
 * Groups five paywall-related dependencies into one immutable value, so callers can pass them
 * together as a single object.
 */
package com.evtetec.paywall

import com.evtetec.paywall.configuration.DirectToConsumerConfigurationService
import com.evtetec.paywall.implementation.PaywallClientContract
import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider
import com.solrotix.billing.utils.PaywallManager
import unnamed.PaywallFileManager

/**
 * As a data class, its equality, hashCode and copy cover all five properties, and none of them may
 * be null.
 */
data class PaywallServiceDataHelper(
        val paywallManager: PaywallManager,
        val paywallFileManager: PaywallFileManager,
        val paywallClientContract: PaywallClientContract,
        val paywallConfigurationManagerProvider: PaywallConfigurationManagerProvider,
        val directToConsumerConfigurationService: DirectToConsumerConfigurationService
)
