/*
 * Reads two optional values from a fragment's argument Bundle, each under a fixed key and through
 * the class-checked getParcelable overload.
 */
package com.evtetec.mydisney.injection;

import android.os.Bundle;

import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration;
import com.evtetec.reactions.model.ReactionSheet;

/**
 * Reads the optional onboarding arguments from a fragment's argument Bundle.
 */
public final class BundleArguments {

    /**
     * Returns null when the key is absent or holds another type; the Bundle itself must be
     * non-null.
     */
    public static Object getOnboardingConfiguration(final Bundle arguments) {
        return arguments.getParcelable("ARGUMENT_ONBOARDING_CONFIGURATION", OnboardingFragmentConfiguration.class);
    }

    public static Object getReactionSheet(final Bundle arguments) {
        return arguments.getParcelable("ARGUMENT_REACTION", ReactionSheet.class);
    }
}
