package unnamed;

/**
 * The app's localization as the older billing screens read it: the translation manager.
 */
public final class Localization {
    private final TranslationManager translationManager;

    public Localization(TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    public TranslationManager getTranslationManager() {
        return translationManager;
    }
}
