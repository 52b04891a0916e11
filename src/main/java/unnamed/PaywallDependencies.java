package unnamed;

/**
 * The services that the older Java paywall screens read statically, set by the host when it sets the
 * paywall up.
 */
public final class PaywallDependencies {
    public static Services services;

    public static final class Services {
        private final TranslationManager translationManager;

        public Services(TranslationManager translationManager) {
            this.translationManager = translationManager;
        }

        public TranslationManager getTranslationManager() {
            return translationManager;
        }
    }
}
