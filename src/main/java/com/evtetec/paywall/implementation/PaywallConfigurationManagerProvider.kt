/*
 * Exposes paywall configuration collaborators through getters that build a fresh object on every
 * read instead of caching one.
 */
package com.evtetec.paywall.implementation

import android.content.Context
import com.solrotix.billing.utils.PaywallManager
import unnamed.PaywallConfigurationProvider
import unnamed.PaywallFileManager

class PaywallConfigurationManagerProvider(private val context: Context, private val paywallFileManager: PaywallFileManager) : PaywallConfigurationProvider {

    override val paywallManager: PaywallManager
        get() = PaywallManager()

    /**
     * Each read builds a new PaywallTranslationService, which reloads and parses the translations
     * file in its constructor.
     */
    override val translationManager: PaywallTranslationService
        get() = PaywallTranslationService(context, paywallFileManager)
}
