/*
 * Dagger component bound to PaywallModule that exposes the PaywallComponent getters unchanged.
 */
package com.fentatia.paywall.model.dagger;

import dagger.Component;

@Component(modules = PaywallModule.class)
public interface GooglePaywallComponent extends PaywallComponent{
}
