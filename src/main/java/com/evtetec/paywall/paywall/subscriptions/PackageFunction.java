/*
 * Adapts two unrelated single-argument calls to the Kotlin Function1 interface, and the id given
 * to the constructor decides which one invoke runs. Id 0 treats the argument as a ProductPackage
 * and returns isDefaultSubscriptionProduct for it. Any other id treats it as Services and returns
 * connectionPairingConfiguration.
 */
package com.evtetec.paywall.paywall.subscriptions;

import com.evtetec.model.core.ProductPackage;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler;

import kotlin.jvm.functions.Function1;

public final class PackageFunction implements Function1 {

    // Selects which mapping invoke() performs
    public final int id;

    public PackageFunction(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ProductPackage productPackage = (ProductPackage) obj;
                return SubscriptionMapperKt.isDefaultSubscriptionProduct(productPackage);
            // Every id except 0 reaches this branch, so an argument of the wrong type fails here
            // with ClassCastException.
            default:
                Services services = (Services) obj;
                return EncryptedSocketConnectionEventHandler.connectionPairingConfiguration(services);
        }
    }
}
