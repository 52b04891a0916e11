/*
 * Handles the redirect that comes back into the app after a browser step by checking the launching
 * intent's data URI in onResume. A URI ending in "logout" is only logged, and one starting with
 * "adobepass" asks the AccessEnabler instance for an authentication token. The activity then
 * finishes, so it never stays visible.
 */
package com.adobe.adobepass.accessenabler.customtab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

public class CustomTabGetAuthN extends Activity {
    private AccessEnabler accessEnabler;
    private final String LOG_TAG = "CaptureAuthNActivity";

    public CustomTabGetAuthN() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            accessEnabler = AccessEnabler.Factory.getInstance(this.getApplication(), null, null);
        } catch (AccessEnablerException e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        String data = intent.getData().toString();
        Log.d(LOG_TAG, "Action: " + action);
        Log.d(LOG_TAG, "Type: " + type);
        Log.d(LOG_TAG, "Dat: " + data);
        if (data.endsWith("logout")) {
            Log.d(LOG_TAG, "Logout was called");
        } else if (data.startsWith("adobepass")) {
            Log.d(LOG_TAG, "Authentication was called");
            if (accessEnabler != null) {
                accessEnabler.getAuthenticationToken();
            }
        }
        finish();
    }

}
