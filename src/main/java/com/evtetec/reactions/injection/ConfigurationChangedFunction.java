/*
 * Exposes ContentReactionMviModule.toConfigurationChangedIntent as a Kotlin Function1, casting
 * each argument to ConfigurationChanged before converting it.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.relay.ConfigurationChanged;

import kotlin.jvm.functions.Function1;

public final class ConfigurationChangedFunction implements Function1 {
    public ConfigurationChangedFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentReactionMviModule.toConfigurationChangedIntent((ConfigurationChanged) obj);
    }
}
