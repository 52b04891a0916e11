/*
 * Languages the user manager can select, each holding its two-letter language code; getValue
 * returns the constant itself to BaseSupportedLanguage callers.
 */
package com.solrotix.onboarding.espnonboarding;

public enum  BaseSupportedLocalization implements EspnUserManager.BaseSupportedLanguage {
    ENGLISH("en"),
    SPANISH("es"),
    PORTUGUESE("pt");

    public final String language;

    BaseSupportedLocalization(String language) {
        this.language = language;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public BaseSupportedLocalization getValue() {
        return this;
    }
}
