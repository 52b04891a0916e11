/*
 * Adapts two unrelated one-argument callbacks to Function1, with the integer given at construction
 * choosing which static call receives the captured object and the invocation argument.
 */
package com.evtetec.reactions.injection;

import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallbackWrapper implements Function1 {
    public final int variant;
    public final Object captured;

    public ErrorCallbackWrapper(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 needs a Function2 captured and a Throwable argument. Every other value needs a
        // String captured and an EmbeddedConfigurationBuilder argument, or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ContentReactionViewModelModule.handleViewModelException((Function2) this.captured, (Throwable) obj);
            default:
                EmbeddedConfiguration.Companion companion = EmbeddedConfiguration.Companion;
                return companion.b((String) this.captured, (EmbeddedConfiguration.EmbeddedConfigurationBuilder) obj);
        }
    }
}
