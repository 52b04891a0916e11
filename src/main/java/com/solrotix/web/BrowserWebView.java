/*
 * Configures a WebView and attaches identity headers and cookies to every URL passed to
 * loadUrl(String). The constructor records the app version and the Settings.Secure android_id in
 * static fields, enables JavaScript, DOM storage, database and app cache, and installs a
 * BrowserWebViewClient built around this view. loadUrl takes the swid header and the SWID cookie
 * from the listener's session params first and falls back to EspnDataModule. applyCookies parses a
 * cookie header into EspnDataModule and then tells the helper that the login status changed. The
 * draw, over-scroll and touch hooks feed the loading and scroll listeners.
 */
package com.solrotix.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solrotix.data.EspnDataModule;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BrowserWebView extends WebView {
    public static final String TAG = BrowserWebView.class.getSimpleName();

    public static String isoCodeKey = "isoCodeAlpha2";
    public static String swidKey = "SWID";

    /**
     * Static, so every instance shares the values last read by any constructor; loadUrl sends them
     * as the Appbundle-Version and Application-Version headers.
     */
    public static int appVersionCode;
    public static String appVersionName;
    public Context context;

    public BrowserWebViewListener mWebLoadingListener;
    public ScrollChangeListener mWebScrollChangeListener;
    public WebViewHelper helper;
    /**
     * Refilled from Settings.Secure on each construction and shared across all instances.
     */
    public static String android_id;
    public boolean doOverrideUrls = true;
    public String currentUrl;
    /**
     * True when the previous onOverScrolled call was clamped vertically; the end is reported only
     * after two clamped calls in a row, or after a pre-arm through setTriggerOverScroll.
     */
    public boolean triggerOverScroll = false;

    public BrowserWebView(Context context) {
        this(context, null);
    }

    public BrowserWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The browser web view is not shown on start up
        setVisibility(View.INVISIBLE);
        int scrollbarStyle = 33554432;
        setScrollBarStyle(scrollbarStyle);
        // setWebContentsDebuggingEnabled is static and applies process-wide, so a debuggable build
        // turns it on for every WebView in the app.
        if (0 != (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        String locale_name = Locale.getDefault().toString();
        String country_code = Locale.getDefault().getLanguage();
        String os_version = Build.VERSION.RELEASE.toLowerCase(getResources().getConfiguration().locale);
        String device_name = Build.DEVICE.toLowerCase(getResources().getConfiguration().locale);
        PackageManager pm = this.context.getPackageManager();
        // If the lookup fails, the exception is only printed and the static version fields keep
        // whatever an earlier instance set, or 0 and null if none did.
        try {
            PackageInfo pInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            appVersionName = pInfo.versionName;
            appVersionCode = pInfo.versionCode;
            getResources().getString(pInfo.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        android_id = Settings.Secure.getString(this.context.getContentResolver(), "android_id");

        WebSettings webSettings = getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);

            webSettings.setSaveFormData(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(this.context.getDatabasePath("web_browser.db").toString());

            webSettings.setAppCacheMaxSize(4194304L);
            webSettings.setAppCachePath(this.context.getCacheDir().getAbsolutePath() + "/browserCache");
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        clearFormData();


        // No listener or helper is set here, so callers must use the setters after construction;
        // loadUrl and onDraw check the listener for null.
        setWebViewClient(new BrowserWebViewClient(this));
        long start_millis = System.currentTimeMillis();
    }

    /**
     * Splits the header on ';' and each pair on '=', keeping only pairs that yield exactly two
     * parts, then stores RED, BLUE, SWID and espnAuth through EspnDataModule. For example, "RED=a;
     * SWID={x}; flag" gives red "a" and swid "{x}", while "flag" and any name that is absent are
     * stored as null. A pair such as "T=a=b" splits into three parts and is dropped. cookieString
     * must be non-null, and helper is dereferenced at the end, so setHelper must be called first.
     */
    public void applyCookies(String cookieString, String userNameString) {
        String red = null;
        String blue = null;
        String swid = null;
        String espnAuth = null;

        String[] cookies = cookieString.split(";");
        for (String cookie : cookies) {
            String[] split = cookie.split("=");
            if (Array.getLength(split) == 2) {
                String name = split[0].trim();
                if (name.equals("RED")) {
                    red = split[1].trim();
                } else if (name.equals("BLUE")) {
                    blue = split[1].trim();
                } else if (name.equals("SWID")) {
                    swid = split[1].trim();
                } else if (name.equals("espnAuth")) {
                    espnAuth = split[1].trim();
                }
            }
        }

        EspnDataModule.getInstance().setBlueCookie(this.context, blue);
        EspnDataModule.getInstance().setRedCookie(this.context, red);
        EspnDataModule.getInstance().setSwid(this.context, swid);
        EspnDataModule.getInstance().setUsername(this.context, userNameString);
        EspnDataModule.getInstance().setEspnAuth(this.context, espnAuth);
        this.helper.onLoginStatusChanged(true);
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        if (url != null) {
            Map<String, String> extraHeaders = new HashMap<>();
            // A SWID key in the session params wins even when its value is empty or null;
            // otherwise the swid header comes from EspnDataModule.
            if (mWebLoadingListener != null
                    && mWebLoadingListener.getSessionParams() != null
                    && mWebLoadingListener.getSessionParams().containsKey("SWID")) {
                extraHeaders.put("swid", mWebLoadingListener.getSessionParams().get("SWID"));
            } else {
                extraHeaders.put("swid", EspnDataModule.getInstance().getSwid(context));
            }
            extraHeaders.put("username", EspnDataModule.getInstance().getUsername(context));
            // Time.gmtoff is the local offset from UTC in seconds, so a device at UTC+2 sends
            // "7200".
            Time currentTime = new Time();
            currentTime.set(System.currentTimeMillis());
            extraHeaders.put("Device-Secondsfromgmt", String.valueOf(currentTime.gmtoff));
            extraHeaders.put("Appbundle-Version", String.valueOf(appVersionCode));
            extraHeaders.put("Application-Version", appVersionName);


            //add cookies
            if (mWebLoadingListener != null) {
                Map<String, String> sessionParams = mWebLoadingListener.getSessionParams();

                // Cookies are written only when a listener exists and returns non-empty params,
                // and the SWID cookie only when the isoCodeAlpha2 key is present, even if its
                // value is empty.
                if (sessionParams != null && !sessionParams.isEmpty()) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (cookieManager != null) {
                        if (sessionParams.containsKey("isoCodeAlpha2")) {
                            if (!TextUtils.isEmpty(sessionParams.get("isoCodeAlpha2"))) {
                                String isoCodeCookie = "isoCodeAlpha2" + "=" + sessionParams.get("isoCodeAlpha2");
                                cookieManager.setCookie("media.example", isoCodeCookie);
                                cookieManager.setCookie(".portal.example", isoCodeCookie);
                            }

                            String swid = sessionParams.get("SWID");
                            // Here an empty SWID param falls back to EspnDataModule, unlike the
                            // header logic above, which would send the empty value.
                            if (TextUtils.isEmpty(swid)) {
                                swid = EspnDataModule.getInstance().getSwid(context);
                            }
                            cookieManager.setCookie("media.example", "SWID=" + swid);
                            cookieManager.setCookie(".portal.example", "SWID" + "=" + swid);
                        }
                    }

                    // Requests a cookie sync before the page load is issued below.
                    if (CookieSyncManager.getInstance() != null) {
                        CookieSyncManager.getInstance().sync();
                    }
                }
            }

            super.loadUrl(url, extraHeaders);
        } else {
            super.loadUrl("about:blank");
        }
    }

    public boolean contentTallEnough = false;
    public boolean debug = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In debug mode, notify the listener once each time the content grows past a height of 250
        if (debug) {
            // A content height of exactly 250 neither resets the latch nor fires, so another
            // notification needs the height to drop below 250 and then rise above it.
            if (getContentHeight() < 250) {
                contentTallEnough = false;
            }
            if (getContentHeight() > 250 && !contentTallEnough) {
                contentTallEnough = true;
                if (mWebLoadingListener != null) {
                    mWebLoadingListener.onContentHeightReached();
                }
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY,
                               boolean clampedX, boolean clampedY) {
        if (mWebScrollChangeListener != null) {
            mWebScrollChangeListener.onScrollStateChanged(true);
        }
        if (getScrollY() == scrollY && triggerOverScroll && clampedY) {
            if (mWebScrollChangeListener != null) {
                mWebScrollChangeListener.onScrolledToEnd();
            }
        }
        triggerOverScroll = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, reporting scrolling as stopped until the next over-scroll
        // reports true again; every event still reaches the WebView.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mWebScrollChangeListener != null) {
                    mWebScrollChangeListener.onScrollStateChanged(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setWebScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.mWebScrollChangeListener = scrollChangeListener;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Clears the content-height latch, so in debug mode the next draw with content taller than 250
     * notifies the listener again.
     */
    public void setTime(long timeMillis) {
        contentTallEnough = false;
    }

    public void setWebLoadingListener(BrowserWebViewListener listener) {
        mWebLoadingListener = listener;
    }

    public void setDoOverrideUrls(boolean doOverrideUrls) {
        this.doOverrideUrls = doOverrideUrls;
    }

    public void setHelper(WebViewHelper helper) {
        this.helper = helper;
    }

    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    /**
     * Pre-arms onOverScrolled so that the next vertically clamped over-scroll at an unchanged
     * position reports the end at once.
     */
    public void setTriggerOverScroll(boolean triggerOverScroll) {
        this.triggerOverScroll = triggerOverScroll;
    }

    /**
     * onScrollStateChanged gets true from onOverScrolled and false on touch down; onScrolledToEnd
     * fires after consecutive clamped over-scrolls.
     */
    public interface ScrollChangeListener {
        void onScrolledToEnd();
        void onScrollStateChanged(boolean scrolling);
    }

    /**
     * loadUrl reads getSessionParams for the swid header and the iso-code and SWID cookies, and
     * allows it to return null; onContentHeightReached comes from onDraw in debug mode.
     */
    public interface BrowserWebViewListener {
        void onPageStarted(WebView view, String url, boolean doOverrideUrls);

        void onContentHeightReached();

        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

        void onPageFinished(WebView view, String loadedUrl);

        void onOverrideUrl(String targetUrl);

        Map<String, String> getSessionParams();
    }
}
