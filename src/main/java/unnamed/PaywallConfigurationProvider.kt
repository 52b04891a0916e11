package unnamed

import com.solrotix.billing.utils.PaywallManager

/**
 * Gives the paywall its configuration reader and its translations.
 */
interface PaywallConfigurationProvider {
    val paywallManager: PaywallManager
    val translationManager: PaywallTranslations
}
