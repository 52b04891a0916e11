/*
 * Supplies translated strings and login status to PaywallMutationHelper.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

public interface PaywallMutatationContextProvider {

	String getTranslation(String key);

	boolean isUserLoggedIn();

}
