/*
 * Stores single sign-on session properties as user data on Android AccountManager accounts,
 * keeping one account per SSO namespace under an account type read from the app's authenticator
 * metadata. The constructor checks account permissions on older platforms. If the shared static
 * account type still holds its sentinel, the constructor also resolves it by parsing the XML
 * resource attached to the authenticator service. retrieve, getAccount and purge each scan
 * accounts of that type and pick the first whose stored namespace matches DIDSessionConfig's
 * namespace, ignoring case. write either creates that account from a full Bundle of properties or,
 * when one exists, overwrites only the fields that change during a session.
 */
package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

@DIDInternalElement
public class DIDAccountManagerBasedSSOStorage implements DIDSSOStorage {
    private static final String TAG = DIDAccountManagerBasedSSOStorage.class.getSimpleName();
    /**
     * Sentinel meaning the account type has not yet been read from XML; the constructor compares
     * it ignoring case.
     */
    private static final String SSO_NO_ACCOUNT_TYPE = "no_account_type";
    /**
     * Static and mutable, so the type resolved by the first constructed instance is shared by
     * later instances, which skip the XML lookup. It is set to null when that lookup fails, and
     * retrieve, write and purge return early when it is null or empty.
     */
    static String SSO_ACCOUNT_TYPE = SSO_NO_ACCOUNT_TYPE;

    // Account user data keys
    private static final String INITIAL_GRANT_IN_CHAIN_TIME = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.INITIAL_GRANT_IN_CHAIN_TIME";
    private static final String SWID = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SWID";
    private static final String REFRESH_TOKEN = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_TOKEN";
    private static final String SSO_NAMESPACE = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE";
    private static final String REFRESH_EXPIRES = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_EXPIRES";
    private static final String SSO_APP_PACKAGE_NAME = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_APP_PACKAGE_NAME";
    private static final String USER_DATA = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.USER_DATA";

    /**
     * Used for package manager lookups, resources and permission checks.
     */
    private Context context;
    /**
     * All AccountManager reads and writes go through this delegate, which is built from the same
     * context.
     */
    private AccountManagerDelegate accountManagerDelegate;

    /**
     * Permissions are checked before the account type is resolved, so a missing permission throws
     * before any manifest parsing; both steps can throw DIDException.
     */
    @DIDInternalElement
    public DIDAccountManagerBasedSSOStorage(Context context) {
        this.context = context;
        this.accountManagerDelegate = new AccountManagerDelegate(context);

        checkPermissions();

        if (SSO_ACCOUNT_TYPE.equalsIgnoreCase(SSO_NO_ACCOUNT_TYPE)) {
            getAccountTypeFromXmlData();
        }
    }

    /**
     * Returns null when no account type is known, no accounts of that type exist, no account
     * matches the namespace, or building the properties throws.
     */
    @Override
    @DIDInternalElement
    public DIDSSOProperties retrieve() {
        DIDSSOProperties ssoProperties = null;

        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) {
            return ssoProperties;
        }

        Account[] accounts = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);
        if (accounts == null || accounts.length < 1) {
            return ssoProperties;
        }

        for (Account account : accounts) {
            String ssoNamespace = accountManagerDelegate.getUserData(account, SSO_NAMESPACE);

            // If this config is for the right DIDSessionConfig then retrieve the SSO properties
            if (ssoNamespace != null && ssoNamespace.equalsIgnoreCase(DIDSessionConfig.getSSONamespace())) {
                try {

                    // Stays 0 when the stored time is absent or is not a valid long; for example
                    // "abc" logs the parse error and yields 0.
                    long initialGrantTime = 0;
                    String initialGrantTimeStr = accountManagerDelegate.getUserData(account, INITIAL_GRANT_IN_CHAIN_TIME);

                    if (initialGrantTimeStr != null) {
                        try {
                            initialGrantTime = Long.parseLong(initialGrantTimeStr);
                        } catch (NumberFormatException e) {
                            DIDLogger.logException(TAG, "Error parsing IGIC // " + initialGrantTimeStr, e);
                        }
                    }

                    // Every property is read back under the same keys that createUserData writes.
                    ssoProperties = new DIDSSOProperties.SSOPropertiesBuilder()
                            .initialGrantTime(initialGrantTime)
                            .swid(accountManagerDelegate.getUserData(account, SWID))
                            .refreshToken(accountManagerDelegate.getUserData(account, REFRESH_TOKEN))
                            .ssoNamespace(accountManagerDelegate.getUserData(account, SSO_NAMESPACE))
                            .refreshTokenExpires(accountManagerDelegate.getUserData(account, REFRESH_EXPIRES))
                            .ssoAppPackageName(accountManagerDelegate.getUserData(account, SSO_APP_PACKAGE_NAME))
                            .userData(accountManagerDelegate.getUserData(account, USER_DATA))
                            .build();

                } catch (Exception e) {
                    DIDLogger.logException(TAG, e);
                }

                // The loop stops at the first namespace match even when building failed, so a
                // later account with the same namespace is never tried and the result stays null.
                break;
            }
        }

        return ssoProperties;
    }

    /**
     * Does nothing when the account type is unknown or the properties are null.
     */
    @Override
    @DIDInternalElement
    public void write(DIDSSOProperties ssoProperties) {

        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) {
            return;
        }

        // No SSO properties to write
        if (ssoProperties == null) {
            return;
        }

        // Get account name for this app
        String appName = getAppName();

        // The account is found by namespace, so the account name computed above plays no part in
        // finding an existing account.
        Account account = getAccount();

        // Create account if not added yet
        if (account == null) {
            // A null Bundle means a required field is missing, and no account is created. For a
            // new account, every key is stored at once with no password, including the namespace
            // used for later lookups.
            Bundle userData = createUserData(ssoProperties);

            // Validate user data before attempting to write to AM
            if (userData == null) {
                return;
            }

            // Add new account with the given user data
            accountManagerDelegate.addAccountExplicitly(new Account(appName, SSO_ACCOUNT_TYPE), null, userData);
        } else {
            // An existing account keeps its original swid, namespace and package name; only the
            // session fields are refreshed.
            updateMutableData(account, ssoProperties);
        }
    }

    /**
     * Returns the first account of the type whose namespace user data matches the configured
     * namespace, ignoring case. Returns null when none matches or the configured namespace is
     * null.
     */
    @Override
    @DIDInternalElement
    public Account getAccount() {

        Account[] accounts = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);
        if (accounts == null || accounts.length < 1) {
            return null;
        }

        for (Account account : accounts) {
            String ssoNamespace = DIDSessionConfig.getSSONamespace();

            if (ssoNamespace != null && ssoNamespace.equalsIgnoreCase(accountManagerDelegate.getUserData(account, SSO_NAMESPACE))) {
                return account;
            }
        }

        return null;
    }

    /**
     * Requires a non-empty swid, refresh token, app package name and namespace; the refresh expiry
     * and user data may be empty or null and are stored as given.
     */
    @DIDInternalElement
    @VisibleForTesting
    protected Bundle createUserData(DIDSSOProperties ssoProperties) {
        if (ssoProperties == null || DIDUtils.isNullOrEmpty(ssoProperties.getSwid()) ||
                DIDUtils.isNullOrEmpty(ssoProperties.getRefreshToken()) || DIDUtils.isNullOrEmpty(ssoProperties.getSSOAppPackageName()) ||
                DIDUtils.isNullOrEmpty(ssoProperties.getSSONamespace())) {
            return null;
        }

        Bundle userData = new Bundle();
        // The grant time is stored as a decimal string (for example 1500 becomes "1500"), and
        // retrieve parses it back.
        userData.putString(INITIAL_GRANT_IN_CHAIN_TIME, Long.toString(ssoProperties.getInitialGrantTime()));
        userData.putString(SWID, ssoProperties.getSwid());
        userData.putString(REFRESH_TOKEN, ssoProperties.getRefreshToken());
        userData.putString(SSO_NAMESPACE, ssoProperties.getSSONamespace());
        userData.putString(REFRESH_EXPIRES, ssoProperties.getRefreshTokenExpires());
        userData.putString(SSO_APP_PACKAGE_NAME, ssoProperties.getSSOAppPackageName());
        userData.putString(USER_DATA, ssoProperties.getUserData());

        return userData;
    }

    /**
     * Removes only the first account matching the configured namespace; accounts for other
     * namespaces are left in place.
     */
    @DIDInternalElement
    @Override
    public void purge() {

        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) {
            return;
        }

        Account[] accounts = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);
        if (accounts == null || accounts.length < 1) {
            return;
        }

        for (Account account : accounts) {
            String ssoNamespace = DIDSessionConfig.getSSONamespace();

            if (ssoNamespace != null && ssoNamespace.equalsIgnoreCase(accountManagerDelegate.getUserData(account, SSO_NAMESPACE))) {
                accountManagerDelegate.removeAccount(account);
                break;
            }
        }
    }

    /**
     * Writes nothing when the grant time is 0 or when the refresh token or user data is empty, so
     * an incomplete update leaves all stored values unchanged.
     */
    @VisibleForTesting
    protected void updateMutableData(Account account, DIDSSOProperties ssoProperties) {
        if (account == null || ssoProperties == null || ssoProperties.getInitialGrantTime() == 0
                || DIDUtils.isNullOrEmpty(ssoProperties.getRefreshToken())
                || DIDUtils.isNullOrEmpty(ssoProperties.getUserData())) {
            return;
        }

        // Swid, namespace and package name are not rewritten here, so they keep the values set
        // when the account was created.
        accountManagerDelegate.setUserData(account, INITIAL_GRANT_IN_CHAIN_TIME, Long.toString(ssoProperties.getInitialGrantTime()));
        accountManagerDelegate.setUserData(account, REFRESH_TOKEN, ssoProperties.getRefreshToken());
        accountManagerDelegate.setUserData(account, REFRESH_EXPIRES, ssoProperties.getRefreshTokenExpires());
        accountManagerDelegate.setUserData(account, USER_DATA, ssoProperties.getUserData());
    }

    /**
     * Get the application label without whitespace, used as the account name.
     */
    private String getAppName() {
        String appName;
        final PackageManager pm = context.getApplicationContext().getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getApplicationContext().getPackageName(), 0);
            appName = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            appName = "(unknown)";
            DIDLogger.logException(TAG, e);
        }
        // Removes every run of whitespace, so a label "My App" becomes the account name "MyApp";
        // if the label lookup fails, the name becomes "(unknown)".
        return appName.replaceAll("\\s+", "");
    }

    /**
     * Reads the authenticator service's manifest meta-data, opens the XML resource it points to,
     * and stores the accountType attribute of the first account-authenticator start tag in
     * SSO_ACCOUNT_TYPE. If that tag never appears, the field keeps its sentinel value.
     */
    private void getAccountTypeFromXmlData() {

        final ComponentName authenticatorService = new ComponentName(context, DIDSSOAuthenticatorService.class);

        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(authenticatorService, PackageManager.GET_META_DATA);

            String accountManagerAuthenticatorKey = "android.accounts.AccountAuthenticator";
            // The meta-data entry holds a resource id, which getXml opens as a parser.
            int metaDataId = info.metaData.getInt(accountManagerAuthenticatorKey);
            XmlResourceParser xmlResourceParser = context.getResources().getXml(metaDataId);

            // look for account-authenticator tag in the xml file.
            while (xmlResourceParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                // Tag names are compared exactly, with case.
                if ((xmlResourceParser.getEventType() == XmlResourceParser.START_TAG)
                        && xmlResourceParser.getName().equals("account-authenticator")) {

                    // Get accountType attribute
                    Map<String, String> attributes = getAttributes(xmlResourceParser);
                    // Null if the tag has no accountType attribute, which makes the storage
                    // methods that check the type return early.
                    SSO_ACCOUNT_TYPE = attributes.get("accountType");
                    break;
                }
                xmlResourceParser.next();
            }

        } catch (Exception e) {
            // Any failure, including a missing service or missing meta-data, clears the type
            // before rethrowing as DIDException, so construction fails.
            SSO_ACCOUNT_TYPE = null;
            DIDLogger.logException(TAG, e);
            throw new DIDException("Required SSO Service declaration and its metadata in manifest is missing");
        }
    }

    /**
     * Copies every attribute of the current tag into a map keyed by attribute name; a repeated
     * name keeps the last value.
     */
    private Map<String, String> getAttributes(XmlPullParser xmlResourceParser) throws Exception {
        int size = xmlResourceParser.getAttributeCount();

        // XmlPullParser reports -1 when the current event is not a start tag.
        if (size == -1) {
            throw new DIDException("Required entity attributes is missing");
        }

        Map<String, String> attributes = new HashMap<>(size);
        int i = 0;

        while (i < size) {
            String attr = xmlResourceParser.getAttributeName(i);
            String value = xmlResourceParser.getAttributeValue(i);

            attributes.put(attr, value);
            i++;
        }

        return attributes;
    }

    private void checkPermissions() {
        // Runs only up to API 22; from API 23 on, these permissions are not checked here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean hasPerms = true;

            // Throws only when none of the three permissions is granted; any one of them is enough
            // to pass.
            if (context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") != PackageManager.PERMISSION_GRANTED &&
                    context.checkCallingOrSelfPermission("android.permission.MANAGE_ACCOUNTS") != PackageManager.PERMISSION_GRANTED &&
                    context.checkCallingOrSelfPermission("android.permission.AUTHENTICATE_ACCOUNTS") != PackageManager.PERMISSION_GRANTED) {
                hasPerms = false;
            }

            if (!hasPerms) {
                throw new DIDException("Required permissions for SSO are missing");
            }
        }
    }
}
