/*
 * Runs one browser authentication step in a Custom Tab. createStartIntent packs the login URL and
 * a started flag into an intent aimed at this activity, along with two PendingIntents. onCreate
 * restores the flag and URL from saved state or from those extras and builds the CustomTabsIntent.
 * The first onResume launches the URL and the next one finishes the activity. onSaveInstanceState
 * writes the flag and URL back, so recreating the activity after the launch does not open the tab
 * again.
 */
package com.adobe.adobepass.accessenabler.customtab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsIntent;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class CustomTabManager extends Activity {

    private final String LOG_TAG = "CustomTabManager";
    static final String KEY_AUTHORIZATION_STARTED = "authStarted";
    static final String KEY_AUTH_REQUEST = "authRequest";
    static final String KEY_COMPLETE_INTENT = "completeIntent";
    static final String KEY_CANCEL_INTENT = "cancelIntent";

    /**
     * Set only in extractState and stays null if onCreate found no state, which is why
     * onSaveInstanceState checks it for null.
     */
    AtomicBoolean authInProgress;
    CustomTabsIntent.Builder intentBuilder;
    CustomTabsIntent customTabsIntent;
    String mAuthNUrl;

    public CustomTabManager() {
    }

    private static Intent createBaseIntent(Context context) {
        return  new Intent(context, CustomTabManager.class);
    }

    /**
     * The extras use the same keys that extractState reads, and the flag is set to true so the
     * first onResume launches the tab.
     */
    public static Intent createStartIntent(Context context, String authRequestUrl, PendingIntent completeIntent,
                                                  PendingIntent cancelIntent) {
        Intent authIntent = createBaseIntent(context);
        Bundle state = new Bundle();
        state.putBoolean(KEY_AUTHORIZATION_STARTED, true);
        state.putString(KEY_AUTH_REQUEST, authRequestUrl);
        state.putParcelable(KEY_COMPLETE_INTENT, completeIntent);
        state.putParcelable(KEY_CANCEL_INTENT, cancelIntent);
        authIntent.putExtras(state);
        return authIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, " Activity was created");
        // A fresh start reads the launch extras, while a recreated activity reads its own saved
        // bundle, whose flag is already false once the tab was launched.
        if (savedInstanceState == null ) {
            Intent intent = getIntent();
            extractState(intent.getExtras());
        } else {
            extractState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(LOG_TAG,"onResume");
        // Example: on the first resume the flag goes from true to false and the tab opens; when
        // the user comes back from the tab, the flag is false, so the activity finishes.
        if (authInProgress.compareAndSet(true, false)) {
            // launch custom tab url
            if (mAuthNUrl != null) {
                customTabsIntent.launchUrl(this, Uri.parse(mAuthNUrl));
            }
        } else {
            // already launched once, so close
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (authInProgress != null) {
            outState.putBoolean(KEY_AUTHORIZATION_STARTED, authInProgress.get());
        }
        // Saved so that a recreated instance still knows the URL.
        outState.putString(KEY_AUTH_REQUEST, mAuthNUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On null state the activity finishes and returns early, leaving every field unset.
     */
    private void extractState(Bundle state) {
        if (state == null) {
            Log.d(LOG_TAG, "No stored state - unable to handle response");
            finish();
            return;
        } else {
            // This is read from the bundle, so recreating from saved state after the launch does
            // not launch again.
            authInProgress = new AtomicBoolean(state.getBoolean(KEY_AUTHORIZATION_STARTED, true));
            mAuthNUrl = state.getString(KEY_AUTH_REQUEST);
            Log.d(LOG_TAG,"received URL : "+mAuthNUrl);
            intentBuilder=new CustomTabsIntent.Builder();
            intentBuilder.enableUrlBarHiding();
            customTabsIntent=intentBuilder.build();
            // Adds FLAG_ACTIVITY_CLEAR_TOP to the intent that launchUrl later starts.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.d(LOG_TAG, "URL launched");
        }
    }

}
