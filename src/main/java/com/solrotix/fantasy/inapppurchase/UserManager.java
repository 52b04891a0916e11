/*
 * Lazily creates one EspnUserManager subclass bound to the application, starts a sign-in tagged
 * "DTC" after initializing onboarding when no instance exists, and stores a temporary-access grant
 * time in shared preferences.
 */
package com.solrotix.fantasy.inapppurchase;

import android.content.Context;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.onboarding.espnonboarding.EspnOnboarding;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.SharedPreferenceHelper;

public class UserManager extends EspnUserManager {
    private static UserManager sInstance;

    private static final String BAM_TEMP_ACCESS = "bamTempAccess";

    protected UserManager() {
        super(ESPNFantasyApplication.getSingleton());
    }

    public void initLoginForDtc(Context context) {

        if (EspnOnboarding.getInstance() == null) {
            // Initializes onboarding only when no instance exists; later calls reuse it.
            EspnOnboarding.initialize(context, "com.solrotix.fantasy.lm", Boolean.parseBoolean("true"), null);
        }

        // The sign-in runs on the instance returned by EspnUserManager.getInstance(context).
        EspnUserManager.getInstance(context).signIn("DTC");
    }

    public static UserManager getInstance() {
        // Double-checked locking: the unsynchronized first check skips the lock once the instance
        // exists.
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public void setBamTempAccessGrant(long time) {
        SharedPreferenceHelper.putValueSharedPrefs(ESPNFantasyApplication.getSingleton(), SHARED_PREFS, BAM_TEMP_ACCESS, time);
    }

    public long getBamTempAccessGrant(){
        // Returns 0 when no grant time has been stored.
        return SharedPreferenceHelper.getValueSharedPrefs(ESPNFantasyApplication.getSingleton(), SHARED_PREFS, BAM_TEMP_ACCESS, 0L);
    }

    public String getRegistrationType(){
        // Logged-in users get one type and everyone else gets "Trial".
        return isLoggedIn() ? "ESPN" : "Trial";
    }
}
