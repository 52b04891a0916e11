package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;

/**
 * This interface should be implemented to specify a strategy to
 * store SSO-related data (user data, package name of the component that performed the initial Login, etc).
 */
public interface DIDSSOStorage {

    /**
     * Write the SSO-related data to storage.
     * @param DIDSSOPropertiesForSave the SSO properties to store
     */
    void write(DIDSSOProperties DIDSSOPropertiesForSave);

    /**
     * Get the SSO-related data from storage.
     * @return The stored SSO properties.
     */
    DIDSSOProperties retrieve();

    /**
     * Get the account used for SSO storage.
     * @return The account holding the SSO-related data.
     */
    Account getAccount();

    /**
     * Remove all SSO-related data from storage.
     */
    void purge();
}
