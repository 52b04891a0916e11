/*
 * Keeps one shared manager that records onboarding and login flags in a private SharedPreferences
 * file and reads account data from two sources: DIDGuest when EspnOnboarding.getInstance() is
 * non-null, and EspnDataModule otherwise or as a fallback. initialize must run before any
 * preference method, because the file name and every PREF_ key are null until it assigns them.
 * Sign-in and registration store a session source on EspnOnboarding and then launch the matching
 * DIDSession flow. logoutAndClearData clears stored credentials, every WebView cookie and some
 * flags, then restores the Insider cookie.
 */
package com.solrotix.onboarding.espnonboarding;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evtetec.id.android.DIDDisplayName;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDSession;
import com.solrotix.data.EspnDataModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EspnUserManager {

    private final static String TAG = EspnUserManager.class.getName();

    private static EspnUserManager sInstance = null;
    /**
     * Cookie name written in front of the Insider value as "bw3=<value>" when the cookie is
     * restored or cleared.
     */
    private static final String INSIDER_COOKIE_NAME = "bw3";

    /**
     * Assigned only in initialize, derived from EspnOnboarding.SHARED_PREFS_NAME, as are the PREF_
     * keys below.
     */
    protected static String SHARED_PREFS;
    public static final String SESSION_SOURCE_DTC = "DTC";

    protected static String PREF_IS_FIRST_RUN;
    protected static String PREF_IS_FIRST_BOOT;
    protected static String PREF_HAS_LOGGED_IN;
    protected static String PREF_LAST_LOGIN_CREDS;
    protected static String PREF_IS_PREMIUM;
    protected static String PREF_IS_FACEBOOK_USER;
    protected static String PREF_USER_DID_REGISTER;
    protected static String PREF_PASSED_ONBOARDING;
    protected static String PREF_DID_PASS_ONBOARDING_VIA_SIGN_UP_LATER;
    protected static final String DBCONFIG_USER_LANGUAGE_KEY = "configLanguageKey";

    /**
     * Holds the application context rather than the caller's, because the singleton lives longer
     * than any single screen.
     */
    protected final Context mContext;

    /**
     * Returns null until initialize or getInstance(Context) has run once.
     */
    public static EspnUserManager getInstance() {
        return sInstance;
    }

    public static EspnUserManager getInstance(Context context) {
        if (sInstance == null) {
            initialize(context);
        }
        return sInstance;
    }

    /**
     * The instance is created once, but the file name and keys are recomputed from
     * EspnOnboarding.SHARED_PREFS_NAME on every call, even when the instance already exists.
     */
    public static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new EspnUserManager(context);
        }

        SHARED_PREFS = EspnOnboarding.SHARED_PREFS_NAME + ".USER_PREF";
        PREF_IS_FIRST_RUN = EspnOnboarding.SHARED_PREFS_NAME + ".TUTORIAL_FINISHED";
        PREF_IS_FIRST_BOOT = EspnOnboarding.SHARED_PREFS_NAME + ".IS_FIRST_BOOT";
        PREF_HAS_LOGGED_IN = EspnOnboarding.SHARED_PREFS_NAME + ".HAS_LOGGED_IN";
        PREF_LAST_LOGIN_CREDS = EspnOnboarding.SHARED_PREFS_NAME + ".LOGIN_CREDENTIALS";
        PREF_IS_PREMIUM = EspnOnboarding.SHARED_PREFS_NAME + ".PREMIUM";
        PREF_IS_FACEBOOK_USER = EspnOnboarding.SHARED_PREFS_NAME + ".IS_FACEBOOK_USER";
        PREF_USER_DID_REGISTER = EspnOnboarding.SHARED_PREFS_NAME + ".USER_DID_REG";
        PREF_PASSED_ONBOARDING = EspnOnboarding.SHARED_PREFS_NAME + ".PASSED_ONBOARDING";
        PREF_DID_PASS_ONBOARDING_VIA_SIGN_UP_LATER = EspnOnboarding.SHARED_PREFS_NAME + ".DID_PASS_ONBOARDING_VIA_SIGN_UP_LATER";
    }

    protected EspnUserManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /*
     * Methods
     */

    public void addHasLoggedInUser(String espnCredential) {
        // The history is one comma-separated string with no duplicate check. For example, "a" plus
        // "b" is stored as "a,b", and adding "a" again gives "a,b,a". A credential that contains a
        // comma is later read back by hasLoggedIn as separate entries.
        String credentialsString = getSharedPreferences().getString(PREF_HAS_LOGGED_IN, null);
        if (!TextUtils.isEmpty(credentialsString)) {
            String[] credentials = credentialsString.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(credentials));
            list.add(espnCredential);
            credentialsString = TextUtils.join(",", list);
        } else {
            credentialsString = espnCredential;
        }
        getSharedPreferences().edit().putString(PREF_HAS_LOGGED_IN, credentialsString).commit();
    }

    public boolean didPassOnboarding() {
        return getSharedPreferences().getBoolean(PREF_PASSED_ONBOARDING, false);
    }

    public boolean didPassOnboardingViaSignUpLater() {
        return getSharedPreferences().getBoolean(PREF_DID_PASS_ONBOARDING_VIA_SIGN_UP_LATER, false);
    }

    public void setDidPassOnboardingViaSignUpLater(boolean didPassOnboardingViaSignUpLater) {
        getSharedPreferences().edit().putBoolean(PREF_DID_PASS_ONBOARDING_VIA_SIGN_UP_LATER, didPassOnboardingViaSignUpLater).commit();
    }

    /**
     * Prefers the SWID from the DIDGuest token and falls back to EspnDataModule when that SWID is
     * null or empty, or when there is no EspnOnboarding instance.
     */
    public String getEspnCredentialSwid() {
        String swid = null;
        if (EspnOnboarding.getInstance() != null) {
            swid = DIDGuest.getInstance().getToken().getSWID();
        }
        if (TextUtils.isEmpty(swid)) {
            swid = EspnDataModule.getInstance().getSwid(mContext);
        }
        return swid;
    }

    public String getEspnCredentialRed() {
        return EspnDataModule.getInstance().getRedCookie(mContext);
    }

    public String getEspnCredentialBlue() {
        return EspnDataModule.getInstance().getBlueCookie(mContext);
    }

    /**
     * Unlike getEspnCredentialSwid, there is no fallback: when EspnOnboarding exists, an empty S2
     * value from DIDGuest is returned as it is.
     */
    public String getAuthToken() {
        if (EspnOnboarding.getInstance() != null) {
            return DIDGuest.getInstance().getS2();
        } else {
            return EspnDataModule.getInstance().getAuthToken(mContext);
        }
    }

    public String getS2Cookie() {
        if (EspnOnboarding.getInstance() != null) {
            return DIDGuest.getInstance().getS2();
        }
        return null;
    }

    public String getEspnAuthCredential() {
        return EspnDataModule.getInstance().getEspnAuth(mContext);
    }

    /**
     * Compares the default locale's language code with each entry without regard to case, and the
     * first match wins. For example, a default of "es" matches an entry whose getLanguage() is
     * "ES". With no arguments or no match the result is ENGLISH.
     */
    public static BaseSupportedLocalization getLocalization(BaseSupportedLanguage... supportedLanguages) {
        String inputLanguage = Locale.getDefault().getLanguage();
        for (BaseSupportedLanguage supportedLanguage : supportedLanguages) {
            if (inputLanguage.equalsIgnoreCase(supportedLanguage.getLanguage())) {
                return supportedLanguage.getValue();
            }
        }
        return BaseSupportedLocalization.ENGLISH;
    }

    public int getUserAge() {
        return EspnDataModule.getInstance().getUserAge(mContext);
    }

    public String getUserGender() {
        return EspnDataModule.getInstance().getUserGender(mContext);
    }

    public String getUsername() {
        // Prefers a non-empty display name and otherwise falls back to the profile username.
        // Like the first and last name getters, an empty name is returned when no profile exists.
        final DIDDisplayName displayName = DIDGuest.getInstance().getDisplayName();
        if (displayName != null && !TextUtils.isEmpty(displayName.getDisplayName())) {
            return displayName.getDisplayName();
        } else if (DIDGuest.getInstance().getProfile() != null) {
            return DIDGuest.getInstance().getProfile().getUsername();
        } else {
            return "";
        }
    }

    public String getUserFirstName() {
        if (DIDGuest.getInstance().getProfile() != null) {
            return DIDGuest.getInstance().getProfile().getFirstName();
        } else {
            return "";
        }
    }

    public String getUserLastName() {
        if (DIDGuest.getInstance().getProfile() != null) {
            return DIDGuest.getInstance().getProfile().getLastName();
        } else {
            return "";
        }
    }

    public boolean hasAnyLoggedIn() {
        return !TextUtils.isEmpty(getSharedPreferences().getString(PREF_HAS_LOGGED_IN, ""));
    }

    public boolean hasLoggedIn(String espnCredential) {
        // Matching ignores case, so with "A1,b2" stored, hasLoggedIn("a1") returns true.
        String credentialsString = getSharedPreferences().getString(PREF_HAS_LOGGED_IN, "");
        if (!TextUtils.isEmpty(credentialsString)) {
            String[] credentials = credentialsString.split(",");
            for (String credential : credentials) {
                if (credential.equalsIgnoreCase(espnCredential)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isFacebookUser() {
        return getSharedPreferences().getBoolean(PREF_IS_FACEBOOK_USER, false);
    }

    /**
     * Reads true until the key is written, and again after logoutAndClearData removes it.
     */
    public boolean isFirstRun() {
        return getSharedPreferences().getBoolean(PREF_IS_FIRST_RUN, true);
    }

    /**
     * True if either EspnDataModule reports a login or the DIDGuest token carries a non-empty
     * SWID.
     */
    public boolean isLoggedIn() {
        return (EspnDataModule.getInstance().isUserLoggedIn(mContext) ||
                (!TextUtils.isEmpty(DIDGuest.getInstance().getToken().getSWID())));
    }

    /**
     * With EspnOnboarding present, the answer comes from the DIDGuest entitlements for
     * DID_INSIDER_PRODUCT_ID; otherwise it comes from the stored premium flag.
     */
    public boolean isPremiumUser() {
        if (EspnOnboarding.getInstance() != null) {
            return isEntitlementEnabled(DID_INSIDER_PRODUCT_ID);
        } else {
            return getSharedPreferences().getBoolean(PREF_IS_PREMIUM, false);
        }
    }

    protected static int DID_INSIDER_PRODUCT_ID = 1;

    /**
     * Scans the entitlements and stops at the first object whose "productId" equals id. An entry
     * that fails to parse, or has no productId, is logged and skipped, and the scan goes on. For
     * example, [{"productId":3},{"productId":1}] with id 1 returns true on the second entry.
     */
    protected boolean isEntitlementEnabled(int id) {
        DIDGuest didGuest = DIDGuest.getInstance();
        if (didGuest != null) {
            JSONArray jArray = didGuest.getEntitlementsJSONArray();
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    try {
                        JSONObject jObj = jArray.getJSONObject(i);
                        if (jObj != null && jObj.getInt("productId") == id) {
                            return true;
                        }
                    } catch (JSONException e) {
                        Log.d(TAG, "Error with entitlements", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the last-credentials, first-run and Facebook flags are removed, so the login history,
     * onboarding and registration flags survive a logout.
     */
    public void logoutAndClearData() {
        EspnDataModule.getInstance().setRedCookie(mContext, null);
        EspnDataModule.getInstance().setBlueCookie(mContext, null);
        EspnDataModule.getInstance().setAuthToken(mContext, null);
        EspnDataModule.getInstance().setEspnAuth(mContext, null);
        EspnDataModule.getInstance().setSwid(mContext, null);
        EspnDataModule.getInstance().setUsername(mContext, null);

        // removeAllCookie wipes the app's whole WebView cookie store, not only account cookies,
        // and sync then flushes that change.
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PREF_LAST_LOGIN_CREDS);
        editor.remove(PREF_IS_FIRST_RUN);
        editor.remove(PREF_IS_FACEBOOK_USER);
        editor.commit();
        // Clearing all cookies also removed the Insider cookie, so put it back
        if (!TextUtils.isEmpty(getInsiderCookie())) {
            String cookie = INSIDER_COOKIE_NAME + "=" + getInsiderCookie();
            EspnCookieManager.updateEspnCookies(mContext, false, cookie);
        }
    }

    public void updateAnonymousSwid(String swid) {
        // A null or empty SWID is ignored. Otherwise it is stored and also pushed as the cookie
        // "SWID=<swid>".
        if (!TextUtils.isEmpty(swid)) {
            EspnDataModule.getInstance().setSwid(mContext, swid);
            String espnResponseCookie = "SWID=" + swid;
            EspnCookieManager.updateEspnCookies(mContext, false, espnResponseCookie);
        }
    }

    public void setIsFacebookUser(boolean isFacebookUser) {
        getSharedPreferences().edit().putBoolean(PREF_IS_FACEBOOK_USER, isFacebookUser).commit();
    }

    public void setPassOnboarding(boolean passOnboarding) {
        getSharedPreferences().edit().putBoolean(PREF_PASSED_ONBOARDING, passOnboarding).commit();
    }

    public void setUserDidRegister(boolean didRegister) {
        getSharedPreferences().edit().putBoolean(PREF_USER_DID_REGISTER, didRegister).commit();
    }

    /*
     * Internal
     */

    protected SharedPreferences getSharedPreferences() {
        // Looks the file up on each call, using the name set by initialize, in private mode.
        return mContext.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /*
     * Login and Registration
     */

    public void signIn() {
        signIn(null);
    }

    /**
     *  @param sessionSource identifier for the auth or registration event, as passed from the App (i.e.
     *  <code>SESSION_SOURCE_DTC</code>. Will be null if unspecified
     */
    public void signIn(@Nullable String sessionSource) {
        // Requires EspnOnboarding to be initialized, because this call is not guarded. The source,
        // which may be null, is stored before the login flow launches.
        EspnOnboarding.getInstance().setDisneyIdSessionSource(sessionSource);
        disneyIDSignIn();
    }

    public void register() {
        register(null);
    }

    /**
     *  @param sessionSource identifier for the auth or registration event, as passed from the App (i.e.
     *  <code>SESSION_SOURCE_DTC</code>. Will be null if unspecified
     */
    public void register(@Nullable String sessionSource) {
        EspnOnboarding.getInstance().setDisneyIdSessionSource(sessionSource);
        disneyIdRegister();
    }

    private void disneyIDSignIn() {
        // A DIDException, or a NullPointerException from a missing onboarding instance or session,
        // is only logged, so the caller gets no failure signal.
        try {
            EspnOnboarding.getInstance().getDisneyIDSession().launchLogin();
        } catch (DIDException | NullPointerException e) {
            Log.d(TAG, "disneyIDSignIn() failed", e);
        }
    }

    private void disneyIdRegister() {
        // There is no catch here, unlike disneyIDSignIn, so a null onboarding instance or session
        // reaches the caller as a NullPointerException.
        EspnOnboarding.getInstance().getDisneyIDSession()
                .launchSocialRegistration();
    }

    /*
   * Insider Services
   */

    public String getInsiderCookie() {
        return EspnDataModule.getInstance().getInsiderCookie(mContext);
    }

    public void clearInsiderData() {
        EspnDataModule.getInstance().setInsiderCookie(mContext, null);
        // Overwrites the cookie with an empty quoted value rather than deleting it, after clearing
        // the stored value.
        String cookie = INSIDER_COOKIE_NAME + "=''";
        EspnCookieManager.updateEspnCookies(mContext, false, cookie);
    }

    public void forceDidTokenRefresh() {
        // Errors are logged only, and the caller is not told whether the refresh started.
        try {
            EspnOnboarding.getInstance().getDisneyIDSession().forceTokenRefresh();
        } catch (DIDException | NullPointerException e) {
            Log.e(TAG, "Failed to force DID Token refresh", e);
        }
    }

    public void forceDidTokenRefresh(DIDSession.RequestSuccess requestSuccess, DIDSession.RequestFailure requestFailure) {
        try {
            EspnOnboarding.getInstance().getDisneyIDSession().forceTokenRefresh(requestSuccess, requestFailure);
        } catch (DIDException | NullPointerException e) {
            Log.e(TAG, "Failed to force DID Token refresh", e);
            // Reports the failure through the callback: a DIDException is passed as it is, and a
            // NullPointerException is wrapped in a new DIDException.
            requestFailure.onFailure(e instanceof DIDException ? (DIDException) e : new DIDException(e));
        }
    }

    /**
     * Pairs a language code with a localization value so getLocalization can pick one.
     */
    public interface BaseSupportedLanguage {
        BaseSupportedLocalization getValue();

        String getLanguage();
    }
}
