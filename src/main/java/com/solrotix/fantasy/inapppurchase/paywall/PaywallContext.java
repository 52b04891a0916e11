/*
 * Lists the paywall contexts, each with an optional deep-link name. fromDeeplink matches a key
 * case-insensitively; for example, "Article" gives ARTICLE and an unknown key gives null.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum PaywallContext {

    // Paywall Contexts
    DEFAULT("regular"),
    CONTENT("matchup"),
    MIXED("mixed_content"),
    ARTICLE("article"),
    /**
     * A null name can never be matched, since equalsIgnoreCase(null) returns false, so
     * fromDeeplink never returns these two constants.
     */
    OOM(null),
    EPLUS_EMBEDDED(null);

    @Nullable
    private final String deepLinkName;

    PaywallContext(@Nullable String deepLinkName) {
        this.deepLinkName = deepLinkName;
    }

    @Nullable
    public static PaywallContext fromDeeplink(@NonNull String deepLinkKey) {
        for (PaywallContext paywallType : values()) {
            if (deepLinkKey.equalsIgnoreCase(paywallType.deepLinkName)) {
                return paywallType;
            }
        }

        return null;
    }
}
