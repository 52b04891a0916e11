/*
 * Serves every paywall string key from the app's translation manager instead of built-in defaults.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;

public class PaywallStrings extends StringKeyOverrideStrings {

    /**
     * Fetched once from the provider singleton at construction, so the config manager must be
     * ready before this is created.
     */
    private final TranslationManager translationManager = ConfigManagerProvider.getInstance().getTranslationManager();

    public PaywallStrings() {
        // All strings come from the translation manager, so no defaults are passed
        super(null, null);
    }
    @Override
    public String getString(String key) {
        return translationManager.getTranslation(key);
    }
}
