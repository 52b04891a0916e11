/*
 * Writes authentication cookies into the shared WebView CookieManager for the production and
 * legacy cookie domains, and in QA builds also the QA domains. updateDIDCookies builds the espn_s2
 * and SWID cookies from the current DIDGuest and passes them to updateEspnCookies, which can wipe
 * every existing cookie first.
 */
package com.solrotix.onboarding.espnonboarding;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evtetec.id.android.DIDGuest;

public class EspnCookieManager {
    private static final String TAG = "EspnCookieManager";
    public static final String ESPN_DOMAIN = "solrotix.com";
    public static final String ESPN_SUBDOMAIN = ".solrotix.com";
    public static final String ESPNQA_DOMAIN = "espnqa.com";
    public static final String ESPNQA_SUBDOMAIN = ".espnqa.com";
    public static final String ESPN_DOMAIN_OLD = ".go.com";

    /**
     * Writes each non-empty cookie string to the espn.com, .solrotix.com and .go.com domains, and to
     * the QA domains only when IS_QA is set.
     */
    public static void updateEspnCookies(Context context, boolean shouldClear,
            String... cookies) {
        final CookieManager cookieManager = CookieManager.getInstance();
        final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        // Sync is started only below Lollipop, where CookieSyncManager is still needed.
        // createInstance runs on every version so that getInstance at the end returns an instance.
        if(cookieSyncManager != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieSyncManager.startSync();
        }
        if (cookieManager != null) {
            if (shouldClear) {
                // Clearing removes every cookie in the WebView store, not only these domains. The
                // Lollipop call takes a callback, which is passed as null here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.removeAllCookies(null);
                } else {
                    cookieManager.removeAllCookie();
                }
            }
            for (final String cookieString : cookies) {
                // Null or empty strings are skipped; every other string is written unchanged to
                // all three production domains.
                if (cookieString != null && cookieString.length() > 0) {
                    cookieManager.setCookie(ESPN_DOMAIN, cookieString);
                    cookieManager.setCookie(ESPN_SUBDOMAIN, cookieString);
                    cookieManager.setCookie(ESPN_DOMAIN_OLD, cookieString);
                    if (EspnOnboarding.IS_QA) {
                        Log.d(TAG, "Adding QA cookies");
                        cookieManager.setCookie(ESPNQA_DOMAIN, cookieString);
                        cookieManager.setCookie(ESPNQA_SUBDOMAIN, cookieString);
                    }
                }
            }
        }


        // stopSync runs on every API level, even where startSync was skipped.
        if(CookieSyncManager.getInstance() != null) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    public static void updateDIDCookies(final Context context) {
        final DIDGuest guest = DIDGuest.getInstance();
        if(guest != null) {
            String s2 = guest.getS2();
            String swid = guest.getToken().getSWID();
            // Example: an S2 of abc and a SWID of xyz produce espn_s2=abc and SWID=xyz. Because
            // shouldClear is true, all other cookies are removed first.
            updateEspnCookies(context, true, "espn_s2=" + s2, "SWID=" + swid);
        }
    }
}
