package com.evtetec.id.android.localdata.sso;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The account authenticator service that the SSO account type is declared on. Its meta-data names
 * the authenticator XML that DIDAccountManagerBasedSSOStorage reads the account type from. Accounts
 * are written by the SDK itself; one added from the system settings opens DIDSSOWarningActivity,
 * which tells the user to sign in from the app instead.
 */
@DIDInternalElement
public class DIDSSOAuthenticatorService extends Service {

    private SSOAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new SSOAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    static class SSOAuthenticator extends AbstractAccountAuthenticator {
        private final Context context;

        SSOAuthenticator(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return unsupported();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                String[] requiredFeatures, Bundle options) {
            Intent intent = new Intent(context, DIDSSOWarningActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return unsupported();
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                Bundle options) {
            return unsupported();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return authTokenType;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                Bundle options) {
            return unsupported();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            Bundle result = new Bundle();
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
            return result;
        }

        /**
         * The stored accounts only carry the SSO record; tokens are refreshed by the SDK, not here.
         */
        private static Bundle unsupported() {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "Not supported by the SSO authenticator");
            return result;
        }
    }
}
