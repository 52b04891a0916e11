/*
 * Keeps per-user state for the app: flags in one private SharedPreferences file (first boot, first
 * run, premium, Facebook user, sign-in, registration, onboarding), plus a comma-separated list of
 * usernames that have logged in. Session tokens and the username are not stored here; they are
 * read from and written to EspnDataModule. The class is a process-wide singleton, so initialize
 * must run once before getInstance returns anything but null. Logout ties the two stores together:
 * it clears the tokens, removes most flags, closes any Facebook session, wipes WebView cookies and
 * then broadcasts LOGGED_OUT.
 */
package com.solrotix.fantasy.lm.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solrotix.data.EspnDataModule;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.broadcastreceiver.LoginStatusChangedBroadcastReceiver;
import com.solrotix.fantasy.lm.util.StringUtil;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre><b>Singleton UserManager</b></pre>
 */
public class UserManager {

    private static final String TAG = UserManager.class.getName();
    /**
     * Preference keys inside the SHARED_PREFS file; renaming one orphans values already saved
     * under the old key.
     */
    private static final String PREF_LAST_LOGIN_CREDS = "com.solrotix.com.espn.fantasy.lm.LOGIN_CREDENTIALS";
    private static final String PREF_HAS_LOGGED_IN = "com.solrotix.com.espn.fantasy.lm.HAS_LOGGED_IN";
    private static final String PREF_IS_PREMIUM = "com.solrotix.com.espn.fantasy.lm.PREMIUM";
    private static final String PREF_IS_FIRST_RUN = "com.solrotix.com.espn.fantasy.lm.TUTORIAL_FINISHED";
    private static final String PREF_IS_FIRST_BOOT = "com.solrotix.com.espn.fantasy.lm.IS_FIRST_BOOT";
    private static final String PREF_IS_FACEBOOK_USER = "com.solrotix.com.espn.fantasy.lm.IS_FACEBOOK_USER";
    private static final String PREF_USER_DID_SIGN_IN = "com.solrotix.com.espn.fantasy.lm.USER_DID_SIGN_IN";
    private static final String PREF_USER_DID_REGISTER = "com.solrotix.com.espn.fantasy.lm.USER_DID_REG";
    private static final String PREF_PASSED_ONBOARDING = "com.solrotix.com.espn.fantasy.lm.PASSED_ONBOARDING";

    /**
     * Name of the single preferences file every accessor here reads and writes, opened in
     * MODE_PRIVATE.
     */
    private static final String SHARED_PREFS = "com.solrotix.com.espn.fantasy.lm.USER_PREF";
    /**
     * Null until initialize runs; later initialize calls leave the first instance in place.
     */
    private static UserManager sInstance;
    private final Context mContext;
    private String mSportName;

    public static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new UserManager(context);
        }
    }

    public static UserManager getInstance() {
        return sInstance;
    }

    private UserManager(Context context) {
        // Keeps the application context rather than the caller's, so the singleton never holds on
        // to an Activity.
        mContext = context.getApplicationContext();
        mSportName = mContext.getString(R.string.sport_name);
    }

    /**
     * Verifies if the user has logged in with an ESPN account by
     * looking at the shared preferences to see if the given username has
     * logged in  before.
     *
     * @param username the username to verify.
     * @return <code>true</code> if the user has logged in before;
     * <code>false</code> otherwise.
     */
    public boolean hasLoggedIn(String username) {
        // The stored value is a comma-separated list, for example "alice,Bob"; a missing key reads
        // as empty, so the method returns false.
        String userLoggedInList = getSharedPreferences().getString(PREF_HAS_LOGGED_IN, "");
        if (!TextUtils.isEmpty(userLoggedInList)) {
            String[] usernameList = userLoggedInList.split(",");
            for (String user : usernameList) {
                // The match ignores case, so "bob" matches "Bob" in the example above; a null
                // username never matches.
                if (user.equalsIgnoreCase(username)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if any ESPN account has logged in before.
     *
     * @return <code>true</code> if a user has logged in before;
     * <code>false</code> otherwise.
     */
    public boolean hasAnyLoggedIn() {
        return !TextUtils.isEmpty(getSharedPreferences().getString(PREF_HAS_LOGGED_IN, ""));
    }

    public boolean isFirstBoot() {
        // Defaults to true until setFirstBoot writes a value.
        return getSharedPreferences().getBoolean(PREF_IS_FIRST_BOOT, true);
    }

    public void setFirstBoot(Boolean value) {
        // commit writes to disk synchronously on the calling thread, as do the other setters here.
        getSharedPreferences().edit().putBoolean(PREF_IS_FIRST_BOOT, value).commit();
    }

    public void addHasLoggedInUser(String value) {

        // A null default is fine here because TextUtils.isEmpty treats null and "" alike.
        String userLoggedInList = getSharedPreferences().getString(PREF_HAS_LOGGED_IN, null);
        String result;
        if (TextUtils.isEmpty(userLoggedInList)) {
            result = value;
        } else {
            // Appends without a duplicate check, so adding "bob" to "alice" gives "alice,bob", and
            // adding "bob" again stores it twice; hasLoggedIn still returns true either way.
            String[] usernameList = userLoggedInList.split(",");
            List<String> resultList = new ArrayList<String>(Arrays.asList(usernameList));
            resultList.add(value);
            result = StringUtil.join(resultList, ",");
        }

        getSharedPreferences().edit().putString(PREF_HAS_LOGGED_IN, result).commit();
    }

    public boolean isFirstRun() {
        return getSharedPreferences().getBoolean(PREF_IS_FIRST_RUN, true);
    }

    public void checkForLanguageUpdate() {
    }

    public void setFirstRun(boolean value) {
        getSharedPreferences().edit().putBoolean(PREF_IS_FIRST_RUN, value).commit();
    }

    /**
     * Checks if the user is logged in with ESPN credentials.
     *
     * @return <code>true</code> if there is a user session;
     * <code>false</code> otherwise.
     */
    public boolean isLoggedIn() {
        // Login state and every token getter below come from EspnDataModule, not from this class's
        // preferences.
        return EspnDataModule.getInstance().isUserLoggedIn(mContext);
    }

    /**
     * Gets the Swid token.
     *
     * @return the token to continue the user session.
     */
    public String getEspnCredentialSwid() {
        return EspnDataModule.getInstance().getSwid(mContext);
    }

    /**
     * Gets the Red token.
     * 
     * @return the token to continue the user session.
     */
    public String getEspnCredentialRed() {
        return EspnDataModule.getInstance().getRedCookie(mContext);
    }

    /**
     * Gets the Blue token.
     *
     * @return the token to continue the user session.
     */
    public String getEspnCredentialBlue() {
        return EspnDataModule.getInstance().getBlueCookie(mContext);
    }


    public String getEspnCredentialEspnAuth() {
        return EspnDataModule.getInstance().getEspnAuth(mContext);
    }

    public String getUsername() {
        return EspnDataModule.getInstance().getUsername(mContext);
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * helper function to verify if the user is premium
     *
     * @return boolean value (true if user is set to be premium)
     */
    public boolean isPremiumUser() {
        return getSharedPreferences().getBoolean(PREF_IS_PREMIUM, false);
    }

    public void setIsPremiumUser(boolean isPremium) {
        getSharedPreferences().edit().putBoolean(PREF_IS_PREMIUM, isPremium).commit();
    }

    public void setUsername(String userName) {
        // Null or empty names are ignored, so the stored username is left as it was.
        if (!TextUtils.isEmpty(userName)) {
            EspnDataModule.getInstance().setUsername(mContext, userName);
        }
    }

    /**
     * Destroys the user session and sets the user as not premium.
     */
    public void logoutAndClearData(boolean disableAlerts) {
        // Setting these four tokens to null ends the session as seen by isLoggedIn and the token
        // getters.
        EspnDataModule.getInstance().setRedCookie(mContext, null);
        EspnDataModule.getInstance().setBlueCookie(mContext, null);
        EspnDataModule.getInstance().setSwid(mContext, null);
        EspnDataModule.getInstance().setEspnAuth(mContext, null);

        SharedPreferences prefs = getSharedPreferences();
        SharedPreferences.Editor edit = prefs.edit();

        // PREF_HAS_LOGGED_IN, PREF_IS_FIRST_BOOT and PREF_PASSED_ONBOARDING are not removed, so
        // the login history and onboarding state survive logout; removing PREF_IS_FIRST_RUN makes
        // isFirstRun return true again.
        edit.remove(PREF_IS_PREMIUM);
        edit.remove(PREF_LAST_LOGIN_CREDS);
        edit.remove(PREF_IS_FIRST_RUN);
        edit.remove(PREF_IS_PREMIUM);
        edit.remove(PREF_IS_FACEBOOK_USER);
        edit.remove(PREF_USER_DID_SIGN_IN);
        edit.remove(PREF_USER_DID_REGISTER);
        edit.commit();

        // exit facebook session
        Session session = Session.getActiveSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
            session.close();
        }

        // Removes every WebView cookie, then sync flushes the cookie store so the removal lasts.
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.removeAllCookie();

            CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
            if (cookieSyncManager != null) {
                cookieSyncManager.sync();
            }
        }
        // Sent last, so receivers see the tokens, flags and cookies already cleared.
        LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_OUT);
    }

    public void setIsFacebookUser(boolean value) {
        getSharedPreferences().edit().putBoolean(PREF_IS_FACEBOOK_USER, value).commit();
    }

    public boolean isFacebookUser() {
        return getSharedPreferences().getBoolean(PREF_IS_FACEBOOK_USER, false);
    }

    public void setUserDidRegister(boolean value) {
        getSharedPreferences().edit().putBoolean(PREF_USER_DID_REGISTER, value).commit();
    }

    public boolean userDidRegister() {
        return getSharedPreferences().getBoolean(PREF_USER_DID_REGISTER, false);
    }

    public void setUserDidSignIn(boolean value) {
        getSharedPreferences().edit().putBoolean(PREF_USER_DID_SIGN_IN, value).commit();
    }

    public boolean userDidSignIn() {
        return getSharedPreferences().getBoolean(PREF_USER_DID_SIGN_IN, false);
    }

    public boolean didPassOnboarding() {
        return getSharedPreferences().getBoolean(PREF_PASSED_ONBOARDING, false);
    }

    public void setPassOnboarding(boolean didPassOnboarding) {
        getSharedPreferences().edit().putBoolean(PREF_PASSED_ONBOARDING, didPassOnboarding).commit();
    }

}
