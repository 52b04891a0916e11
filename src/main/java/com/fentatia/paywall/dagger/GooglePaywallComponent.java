package com.fentatia.paywall.dagger;

/**
 * The paywall component of the Google Play build.
 */
public interface GooglePaywallComponent extends PaywallComponent {
}
