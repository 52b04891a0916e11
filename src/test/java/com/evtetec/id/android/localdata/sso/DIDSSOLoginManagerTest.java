package com.evtetec.id.android.localdata.sso;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-progress login flag left set by a killed process does not block the logins of the next one. */
@RunWith(RobolectricTestRunner.class)
public class DIDSSOLoginManagerTest {
    @Test
    public void aNewProcessClearsTheFlagOfALoginCutOffByAKilledProcess() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences(DIDSSOStorageConstants.DID_SSO_DATA_PREF, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(DIDSSOStorageConstants.SSO_LOGIN_IN_PROGRESS_KEY, true).commit();

        new DIDSSOLoginManager(context);

        assertFalse(preferences.getBoolean(DIDSSOStorageConstants.SSO_LOGIN_IN_PROGRESS_KEY, false));
    }
}
