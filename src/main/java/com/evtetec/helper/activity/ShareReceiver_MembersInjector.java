/*
 * Dagger members injector that fills the courier field of an existing ShareReceiver. injectMembers
 * takes a Courier from the provider and hands it to injectCourier, which assigns the field.
 */
package com.evtetec.helper.activity;

import com.evtetec.courier.Courier;
import com.evtetec.telx.dependencyinjection.CourierNode;

import dagger.MembersInjector;
import dagger.internal.Provider;

/** A {@link MembersInjector} for {@link ShareReceiver}. */
public final class ShareReceiver_MembersInjector implements MembersInjector<ShareReceiver> {

    private final Provider<Courier> courierProvider;

    private ShareReceiver_MembersInjector(Provider<Courier> courierProvider) {
        this.courierProvider = courierProvider;
    }

    @Override
    public void injectMembers(ShareReceiver instance) {
        injectCourier(instance, courierProvider.get());
    }

    public static MembersInjector<ShareReceiver> create(Provider<Courier> courierProvider) {
        return new ShareReceiver_MembersInjector(courierProvider);
    }

    /**
     * Public and static, so the field can be set with a given Courier without a provider. It
     * overwrites any courier already assigned.
     */
    @CourierNode("ApplicationCourier")
    public static void injectCourier(ShareReceiver instance, Courier courier) {
        instance.courier = courier;
    }
}
