package unnamed;

import android.content.Context;

import com.evtetec.courier.Courier;
import com.solrotix.billing.utils.PaywallManager;

/**
 * What the older Java paywall screen's configuration reads: its context, the paywall configuration
 * reader, the cache of read configurations, the translations and the analytics courier.
 */
public final class PaywallEnvironment {
    public final Context context;
    public final PaywallManager paywallManager;
    public final PaywallCache cache;
    public final TranslationManager translationManager;
    public final Courier courier;

    public PaywallEnvironment(Context context, PaywallManager paywallManager, PaywallCache cache,
                              TranslationManager translationManager, Courier courier) {
        this.context = context;
        this.paywallManager = paywallManager;
        this.cache = cache;
        this.translationManager = translationManager;
        this.courier = courier;
    }
}
