/*
 * App-wide constants plus small static helpers for screen measurement, 16:9 sizing and device
 * detection. The screen helpers read metrics of the default display through the WindowManager, and
 * getDP gets it from the application singleton instead of a passed context.
 */
package com.solrotix.fantasy.lm.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;

import java.text.DecimalFormat;

public class Utils {
	
	public static final int LOGIN_REQUEST_CODE = 0x1;
	public static final int REGISTER_REQUEST_CODE = 0x2;
	public static final int SETTINGS_REQUEST_CODE = 0x3;
    public static final int FB_REQUEST_CODE = 0x3;
    public static final int FACEBOOK_REQUEST_CODE = 0x4;
    public static final int ALERT_REQUEST_CODE = 0x1;
	
	public static final String BROADCAST_ALERT_PREFERENCES_DIGESTED = "com.solrotix.tcmen.PREFS_DIGESTED";
	
	public static final String EXTRA_LOGIN = "extra_is_login";
	public static final String EXTRA_REGISTER = "extra_is_register";
	public static final String EXTRA_SIGNED_IN_FROM_ONBOARDING = "extra_signed_in_from_onboarding";
	
	public static final String EMPTY_STRING = "";
	public static final String SPACE = " ";
	public static String SHOW_NAV_DRAWER = "show_nav_drawer";
	private static final String TIMEZONE_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	private static final String TAG = Utils.class.getSimpleName();
	
	public static final String INTENT_BROWSER_URL = "browser_url";
	public static final String FEED_HTML_URL = "feed_html_url";

    public static final int ACTION_SUCCESS = 1;
    public static final int ACTION_FAIL = 2;

	/**
	 * Returns the default display's width in physical pixels as reported by DisplayMetrics.
	 */
	public static int getScreenWidth(Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(android.content.Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

    /**
     * Helper function to get scaled pixels from dp
     */
    public static int getDP(int px) {

        WindowManager wm = (WindowManager) ESPNFantasyLMApplication.getSingleton().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMatrix = new DisplayMetrics();
        display.getMetrics(displayMatrix);
        // applyDimension treats the argument as dp and multiplies it by the display density, then
        // the cast truncates; 15 at density 1.5 gives 22.5, returned as 22.
        int calc = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, displayMatrix);

        return calc;
    }

	public static int getHeightFromWidthAspectRatio16By9(int width, int defaultHeight) {
		try {
			// A width of zero or below, or any parse failure, leaves defaultHeight as the result.
			if (width > 0) {
				DecimalFormat df = new DecimalFormat("#.##");
				// The integer division happens before formatting, so the fraction is already gone;
				// width 1080 gives 9720 / 16 = 607, which formats and parses back as 607.
				defaultHeight = Integer.parseInt(df.format((width * 9) / 16));
			}
		} catch (Exception e) {
			Log.e(TAG, "Unable to calucalte Image Aspect ratio. Setting default", e);
		}

		return defaultHeight;
	}

	public static boolean isDeviceTypeKindle() {
		// Matches when the manufacturer is Amazon in any letter case and the model is exactly
		// "Kindle Fire" or starts with "KF".
		if (Build.MANUFACTURER.equalsIgnoreCase("Amazon")
				&& (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"))) {
			return true;
		}
		return false;
	}
	
	public static final String PREFKEY_STARTUP = "start_up";
	public static final String PREFVALUE_STARTUP_REGION = "regions";
}
