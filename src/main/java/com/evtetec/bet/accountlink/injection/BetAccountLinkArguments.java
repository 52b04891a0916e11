package com.evtetec.bet.accountlink.injection;

import android.os.Build;
import android.os.Bundle;

import com.evtetec.bet.accountlink.model.BetAccountLinkContent;

/**
 * Definitions and readers for the arguments needed by this feature
 */
public final class BetAccountLinkArguments {

    /**
     * Bundle key of the account link content
     */
    private static final String ARGUMENT_BET_ACCOUNT_LINK_CONTENT = "ARGUMENT_BET_ACCOUNT_LINK_CONTENT";

    /**
     * Reads the content under the feature's own key, typed as BetAccountLinkContent; the caller
     * casts the returned Object.
     */
    public static Object getContentArgument(Bundle arguments) {
        // The typed getParcelable overload with a class argument exists only on newer Android API
        // levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return arguments.getParcelable(ARGUMENT_BET_ACCOUNT_LINK_CONTENT, BetAccountLinkContent.class);
        }
        return arguments.getParcelable(ARGUMENT_BET_ACCOUNT_LINK_CONTENT);
    }
}
