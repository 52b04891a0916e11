/*
 * Wraps the platform AccountManager taken from a Context, giving callers one instance through
 * which they list, add and remove accounts and read or write per-account string data; each method
 * forwards straight to that manager.
 */
package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
public class AccountManagerDelegate {

    private AccountManager accountManager;

    @DIDInternalElement
    public AccountManagerDelegate(Context context) {
       // Every method below uses the manager set here, so this constructor must run before any
       // call.
       accountManager = AccountManager.get(context);
    }

    @DIDInternalElement
    public Account[] getAccountsByType(String type) {
        return accountManager.getAccountsByType(type);
    }

    @DIDInternalElement
    public String getUserData(Account account, String key) {
        return accountManager.getUserData(account, key);
    }

    @DIDInternalElement
    public boolean addAccountExplicitly(Account account, String password, Bundle data) {
        // The platform returns false when the account already exists or cannot be added.
        return accountManager.addAccountExplicitly(account, password, data);
    }

    @DIDInternalElement
    public AccountManagerFuture<Boolean> removeAccount(Account account) {
        // With no callback or handler, the outcome is only available by blocking on or polling the
        // returned future.
        return accountManager.removeAccount(account, null, null);
    }

    @DIDInternalElement
    public void setUserData(Account account, String key, String value) {
        accountManager.setUserData(account, key, value);
    }
}
