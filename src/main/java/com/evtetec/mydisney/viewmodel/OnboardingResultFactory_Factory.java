/*
 * A Dagger factory that builds OnboardingResultFactory from three providers. create only stores
 * the providers, and nothing is resolved until get. get resolves the service and courier providers
 * at once but passes the request-data provider itself, so resolving that value is left to the
 * built object.
 */
package com.evtetec.mydisney.viewmodel;

import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdRequestData;
import com.evtetec.mydisney.OneIdService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingResultFactory_Factory implements Factory<OnboardingResultFactory> {
    private final Provider<Courier> courierProvider;
    private final Provider<OneIdRequestData> oneIdRequestDataProvider;
    private final Provider<OneIdService> oneIdServiceProvider;

    /**
     * The parameters arrive in the order service, request data, courier; the fields are declared
     * in another order, which is harmless because each is assigned by name.
     */
    private OnboardingResultFactory_Factory(Provider<OneIdService> oneIdService, Provider<OneIdRequestData> oneIdRequestData, Provider<Courier> courier) {
        this.oneIdServiceProvider = oneIdService;
        this.oneIdRequestDataProvider = oneIdRequestData;
        this.courierProvider = courier;
    }

    public static OnboardingResultFactory_Factory create(Provider<OneIdService> oneIdService, Provider<OneIdRequestData> oneIdRequestData, Provider<Courier> courier) {
        return new OnboardingResultFactory_Factory(oneIdService, oneIdRequestData, courier);
    }

    /**
     * Takes a javax.inject.Provider for request data rather than a value; the
     * dagger.internal.Provider passed from get satisfies it.
     */
    public static OnboardingResultFactory newInstance(OneIdService oneIdService, javax.inject.Provider<OneIdRequestData> oneIdRequestData, Courier courier) {
        return new OnboardingResultFactory(oneIdService, oneIdRequestData, courier);
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public OnboardingResultFactory get() {
        // Each call builds a new instance and queries the service and courier providers again, so
        // any sharing depends on those providers.
        return newInstance(this.oneIdServiceProvider.get(), this.oneIdRequestDataProvider, this.courierProvider.get());
    }
}
