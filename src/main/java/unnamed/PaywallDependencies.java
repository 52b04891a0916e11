package unnamed;

import com.evtetec.mydisney.OneIdService;
import com.solrotix.billing.utils.PaywallManager;

import dagger.android.AndroidInjector;

/**
 * The services that the older Java paywall screens read statically, set by the host when it sets the
 * paywall up: the injector of the paywall screen, the sign-in service and the paywall's services.
 */
public final class PaywallDependencies {
    public static AndroidInjector<Object> component;
    public static OneIdService oneIdService;
    public static Services services;

    public static final class Services {
        private final TranslationManager translationManager;
        private final PaywallManager paywallManager;

        public Services(TranslationManager translationManager, PaywallManager paywallManager) {
            this.translationManager = translationManager;
            this.paywallManager = paywallManager;
        }

        public TranslationManager getTranslationManager() {
            return translationManager;
        }

        public PaywallManager getPaywallManager() {
            return paywallManager;
        }
    }
}
