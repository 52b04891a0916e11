package com.solrotix.fantasy.lm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;

import com.comscore.analytics.comScore;
import com.crashlytics.android.Crashlytics;
import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.util.SharedPreferenceHelper;
import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MainActivity
 *
 * Main Activity of the FFL app. Contains {@link MainFragment}
 * to handle most logic.
 */
public class MainActivity extends FragmentActivity implements EspnNetListener {

    private static String TAG = "MainActivity";

    public static final String NOTIFICATION_DEEPLINK = "notificationDeepLink";

    Fragment mFragment;

    // for foreground push notification handler
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String payloadJson = extras.getString(ESPNFantasyLMApplication.BROADCAST_PAYLOAD);

                MainFragment mainFragment = ((MainFragment) mFragment);
                mainFragment.sendForegroundPushNotification(payloadJson);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Get Crashlytics setting via Bootstrap
        String bootStrapURL = getString(R.string.bootstrap_url);
        if(ESPNFantasyLMApplication.IS_QA)
            bootStrapURL = getString(R.string.qa_bootstrap_url);
        EspnNetRequest request = new EspnNetRequest(this, this, bootStrapURL, 0);
        EspnNetworkManager.getInstance().makeRequest(this, request);

        // default to true, don't change unless explicitly false
        boolean enableCrashlytics = SharedPreferenceHelper.getValueSharedPrefs(
                this.getApplicationContext(), "com.solrotix.framework.third_party_triggers", "useCrashlytics", true);
        if (enableCrashlytics) {
            Log.d(TAG, "crashlytics enabled");

            // call this at the start of only one activity
            Crashlytics.start(this);

            if (UserManager.getInstance().isLoggedIn()) {
                Crashlytics.setUserIdentifier(UserManager.getInstance().getEspnCredentialSwid());
            }
        } else {
            Log.d(TAG, "crashlytics disabled");
        }

        setContentView(R.layout.activity_main);

        Intent startupIntent = getIntent();

        if (startupIntent != null) {
            // check if it's a deep link to a URL (highest priority)
            if (Intent.ACTION_VIEW.equals(startupIntent.getAction())) {
                Uri urlCalledIntoApp = startupIntent.getData();

                if (urlCalledIntoApp != null) {
                    Log.d(TAG, "(onCreate) launched from url: " + urlCalledIntoApp.toString());

                    // Save off until we're ready to call JS onLoadDeepLink()
                    ESPNFantasyLMApplication.setStartupURLDeepLink(urlCalledIntoApp.toString());
                }
            // check if it's a deep link to a notification (lower priority)
            } else {
                String notificationDeepLink = startupIntent.getStringExtra(NOTIFICATION_DEEPLINK);

                Log.d(TAG, "(onCreate) notification deep link:" + notificationDeepLink);

                // Save off until we're ready to call JS onLoadDeepLink()
                ESPNFantasyLMApplication.setStartupNotificationDeepLink(notificationDeepLink);
            }
        } else {
            Log.d(TAG, "incoming intent is null");
        }

        // init main fragment
        FragmentManager fm = getSupportFragmentManager();
        mFragment = fm.findFragmentById(R.id.mainFragmentContainer);

        if (mFragment == null) {
            mFragment = new MainFragment();
            fm.beginTransaction().add(R.id.mainFragmentContainer, mFragment).commit();
        }

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Fragments let their host Activity handle the Back button, so need to make sure onKeyDown gets called on
        // Activity and manually invoke the Fragment's implementation

        if (((MainFragment) mFragment).myOnKeyDown(keyCode)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainFragment) mFragment).stop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ((MainFragment) mFragment).restart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String packageName = getPackageName().toString();
        String broadcastReceiverFilter = packageName + ".receiver";

        // for foreground push notification
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(broadcastReceiverFilter));

        // pass comScore activity start event
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // for foreground push notification
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        // notify comScore that activity is stopped
        comScore.onExitForeground();
    }

    // Called when the running Activity receives a new intent
    // (URL deep link or notification deep link)
    @Override
    protected void onNewIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri urlCalledIntoApp = intent.getData();

            if (urlCalledIntoApp != null) {
                Log.d(TAG, "(onNewIntent) launched from url: " + urlCalledIntoApp.toString());

                ((MainFragment) mFragment).sendHandleOpenURL(urlCalledIntoApp.toString());
            }
        } else {
            String notificationDeepLink = intent.getStringExtra(NOTIFICATION_DEEPLINK);

            if (notificationDeepLink != null) {
                Log.d(TAG, "(onNewIntent) notification deep link:" + notificationDeepLink);

                ((MainFragment) mFragment).sendActionViewPushNotification(notificationDeepLink);
            }
        }
    }

    /**
     * Checks for crashlytics preferences via Bootstrap on app startup.
     */
    @Override
    public void onNetworkResponse(EspnNetRequest mRequest) {
        Log.d(TAG, "raw response = " + mRequest.mResponse);
        if (mRequest.mSuccess && mRequest.mResponse != null) {
            try {
                JSONObject bootstrapJSON = new JSONObject(mRequest.mResponse);
                if (null != bootstrapJSON) {
                    boolean enableCrashlytics = bootstrapJSON.optBoolean("crashlytics", true);

                    SharedPreferenceHelper.putValueSharedPrefs(this.getApplicationContext(), "com.solrotix.framework.third_party_triggers",
                            "useCrashlytics", enableCrashlytics);

                }
            } catch (JSONException e) {
            }
        } else {
            Log.w(TAG, "bootstrap request was unsuccessful.");
        }
    }
}
