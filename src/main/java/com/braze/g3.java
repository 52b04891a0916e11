/*
 * Invoke either makes one of two static calls or builds a new Moshi, chosen by the stored branch
 * number.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class g3 implements Function0 {
    public final int a;

    public g3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.t();
            case 1:
                return ((BrazeGeofenceManager.Companion) null).h();
            default:
                // Moshi instance with Kotlin reflection support
                Moshi.Builder builder = new Moshi.Builder();
                // Registering the factory before the Moshi is built is what lets the new instance
                // use it; a fresh builder and Moshi are made on every invoke of this branch.
                builder.a(new KotlinJsonAdapterFactory());
                return new Moshi(builder);
        }
    }
}
