package unnamed;

/**
 * The translations that the older billing screens look up by key, handed on to the paywall's translations.
 */
public class TranslationManager {
    private final PaywallTranslations translations;

    public TranslationManager(PaywallTranslations translations) {
        this.translations = translations;
    }

    public String getTranslation(String key) {
        return translations.getTranslation(key);
    }
}
