/*
 * Gives the paywall mutation helper two things: the login state from a UserManager and translated
 * strings from a TranslationManager. getInstance builds a new provider from the global singletons
 * on every call.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.inapppurchase.UserManager;

public class FantasyPaywallMutationContextProvider implements PaywallMutatationContextProvider {

    private final UserManager userManager;
    private final TranslationManager translationManager;

    FantasyPaywallMutationContextProvider(UserManager userManager, TranslationManager translationManager) {
        this.userManager = userManager;
        this.translationManager = translationManager;
    }

    public static FantasyPaywallMutationContextProvider getInstance() {
        return new FantasyPaywallMutationContextProvider(UserManager.getInstance(), ConfigManagerProvider.getInstance().getTranslationManager());
    }

    @Override
    public boolean isUserLoggedIn() {
        // A null user manager counts as logged out instead of throwing.
        return userManager != null && userManager.isLoggedIn();
    }

    @Override
    public String getTranslation(String translationKey) {
        return translationManager.getTranslation(translationKey);
    }
}
