/*
 * Keeps app-wide state in static fields: the application singleton, a QA flag read from resources,
 * a device identifier, URLs and flags set by other code, and startup deep links held until the web
 * layer can take them. onCreate initializes UserManager before calling super, then sets the
 * singleton, the QA flag, web content debugging, the device id and the comScore context, in that
 * order. The static getters and setters only read and write those fields, so each value stays null
 * or false until something sets it.
 */
package com.solrotix.fantasy.lm;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;

import com.comscore.analytics.comScore;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.view.MainWebView;

public class ESPNFantasyLMApplication extends Application {

    private static String TAG = "ESPNFantasyLMApplication";

    /**
     * Assigned in onCreate, so getSingleton returns null if called before the Application has been
     * created.
     */
    private static ESPNFantasyLMApplication sSingleton;

    public static String FACEBOOK_CONNECT_URL;

    public static String LOGIN_WEBVIEW_URL;

    public static String REGISTRATION_WEBVIEW_URL;

    public static boolean IS_PLAY_SERVICES_ENABLED;

    public static boolean IS_QA; // set in onCreate

    public static String DEVICE_ID;

    /**
     * Extra key shared by GcmIntentService, which puts the deep link JSON under it, and
     * MainActivity's receiver, which reads it back; both sides must use the same key.
     */
    public static final String BROADCAST_PAYLOAD = "payload";

    public static String PACKAGE_NAME;
    public static String GCM_SENDER_ID;

    /**
     * MainActivity.onCreate stores the launch intent's notification extra here; it may be null
     * when the app was not opened from a notification.
     */
    private static String mStartupNotificationDeepLink;

    private static String mStartupURLDeepLink;

    private static MainWebView mMainWebView;

    public static ESPNFantasyLMApplication getSingleton() {
        return sSingleton;
    }

    @Override
    public void onCreate() {

        // initialize UserManager before anything else
        UserManager.initialize(getApplicationContext());

        super.onCreate();

        sSingleton = this;

        Log.i(TAG, "done with onCreate()");

        // Read here, before any activity starts, because MainActivity reads IS_QA in its onCreate
        // to pick the QA bootstrap URL.
        IS_QA = getResources().getBoolean(R.bool.is_qa);

        // setWebContentsDebuggingEnabled exists only from API 19, so older versions skip the call;
        // debugging is on only when IS_QA is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(ESPNFantasyLMApplication.IS_QA);
        }

        // set DEVICE_ID
        TelephonyManager telephonyManager = (TelephonyManager)
                getSystemService(TELEPHONY_SERVICE);
        // getDeviceId can return null, for example on a device without telephony, hence the
        // fallback to the build serial below.
        DEVICE_ID = telephonyManager.getDeviceId();

        if (DEVICE_ID == null) {
            // No device id available. Use serial number instead.
            DEVICE_ID = Build.SERIAL;
        }

        // initialize comScore library
        comScore.setAppContext(this.getApplicationContext());
    }

    public static void setFacebookConnectUrl(String facebookConnectUrl) {
        FACEBOOK_CONNECT_URL = facebookConnectUrl;
    }

    public static void setLoginWebViewUrl(String loginWebViewUrl) {
        LOGIN_WEBVIEW_URL = loginWebViewUrl;
    }

    public static void setRegistrationWebViewUrl(String registrationWebViewUrl) {
        REGISTRATION_WEBVIEW_URL = registrationWebViewUrl;
    }

    public static void setPlayServicesEnabled(boolean isPlayServicesEnabled) {
        IS_PLAY_SERVICES_ENABLED = isPlayServicesEnabled;
    }

    public static String getStartupNotificationDeepLink() {
        return mStartupNotificationDeepLink;
    }

    public static void setStartupNotificationDeepLink(String notificationDeepLinkRef) {
        mStartupNotificationDeepLink = notificationDeepLinkRef;
    }

    public static String getStartupURLDeepLink() {
        return mStartupURLDeepLink;
    }

    public static void setStartupURLDeepLink(String urlDeepLinkRef) {
        mStartupURLDeepLink = urlDeepLinkRef;
    }

    public static MainWebView getMainWebview() {
        return mMainWebView;
    }

    public static void setMainWebview(MainWebView mainWebviewRef) {
        mMainWebView = mainWebviewRef;
    }

    /**
     * Returns true only when the manufacturer matches the literal case-insensitively and the model
     * is exactly the literal name or starts with "KF": model "KFTHWI" gives true, while any other
     * manufacturer gives false without the model being checked.
     */
    public static boolean isDeviceTypeKindle() {

        // Get the device manufacturer
        String manufacturer = Build.MANUFACTURER;

        if (manufacturer.equalsIgnoreCase("Amazon")) {
            // Get the device model
            String model = Build.MODEL;

            // Test if device is a kindle
            return (model.equals("Kindle Fire") || model.startsWith("KF"));
        } else {
            return false;
        }
    }
}
