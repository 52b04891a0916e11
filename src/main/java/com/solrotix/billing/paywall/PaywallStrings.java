/*
 * Supplies paywall text by routing every string-key lookup to the shared TranslationManager.
 */
package com.solrotix.billing.paywall;

import android.content.Context;
import android.content.res.Resources;

import com.calvetra.config.strings.StringKeyOverrideStrings;

import unnamed.PaywallDependencies;
import unnamed.TranslationManager;

public class PaywallStrings extends StringKeyOverrideStrings {
    public TranslationManager translationManager;

    public PaywallStrings(Context context, Resources resources, String... keysToIgnore) {
        // The context and resources arguments are not used; the superclass receives null for both,
        // and only the ignored keys are passed through.
        super(null, null, keysToIgnore);
        translationManager = PaywallDependencies.services.getTranslationManager();
    }

    @Override
    public String getString(String key) {
        // Each lookup is answered by the translation manager, not by the superclass.
        return translationManager.getTranslation(key);
    }
}
