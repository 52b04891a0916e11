package unnamed

/**
 * The paywall's translated texts, looked up by key.
 */
interface PaywallTranslations {
    fun getTranslation(translationKey: String?): String
}
