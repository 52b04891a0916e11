/*
 * Base for an object exposed to WebView JavaScript: methods marked @JavascriptInterface can be
 * called from page scripts once the object is registered with a WebView. Subclasses supply most
 * handlers. The few concrete methods forward to those handlers with null for the omitted argument,
 * and loadExternalURL passes links to EspnUtils together with the stored context.
 */
package com.solrotix.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.solrotix.utilities.EspnUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public abstract class EspnLinkLanguage {

    /**
     * String names for link-language commands and the bridge object; nothing in this class reads
     * them.
     */
    public static final String SHARE_PAGE_INFO = "sharePageInfo";
    public static final String LOAD_BROWSER_URL = "loadMinibrowserWithURL";
    public static final String LOAD_BROWSER_URL_AUTHENTICATED = "loadMinibrowserWithURLAuthenticated";
    public static final String FETCH_COUNTRY_CODE = "fetchCountryCode";
    public static final String LOAD_VIDEO = "loadVideo";
    public static final String LOAD_VIDEOS = "loadVideos";
    public static final String TAKE_ACTION = "takeAction";
    public static final String ON_LOAD_COMPLETE = "onLoadComplete";
    public static final String SHOW_ARTICLE_WITH_URL_AND_TRACKING = "showArticleWithUrlAndTracking";
    public static final String LOAD_EXTERNAL_URL = "loadExternalURL";
    public static final String LOAD_CLUBHOUSE = "loadClubhouseWithUID";
    public static final String IS_INSIDER = "isInsider";
    public static final String LINK_OBJECT = "linklanguage";

    private static final String TAG = "LINK_LANGUAGE";

    private Context mContext;

    public EspnLinkLanguage(Context context) {
        mContext = context;
    }

    /**
     * WebView calls bridge methods on a background thread, not the UI thread, so implementations
     * that touch views must post that work to the main thread.
     */
    @JavascriptInterface
    public abstract void loadSettingsView();

    @JavascriptInterface
    public abstract void fetchFavorites(String userId);

    @JavascriptInterface
    public abstract void loadMinibrowserWithURLAndAd(String url, String ad);

    @JavascriptInterface
    public void loadMinibrowserWithURL(String url) {
        loadMinibrowserWithURLAndAd(url, null);
    }

    @JavascriptInterface
    public abstract void openSignIn();

    /**
     * Declared to throw Jackson's parse and mapping errors, which subclasses may narrow to
     * IOException.
     */
    @JavascriptInterface
    public abstract void sendJSONMessage(String json) throws JsonParseException, JsonMappingException, IOException;

    @JavascriptInterface
    public abstract void receiveValueFromJs(String value);

    @JavascriptInterface
    public abstract void playVideoWithOmniture(String videoId, String videoLanguage, String videoProvider, String omnitureData);

    @JavascriptInterface
    public void playVideo(String videoId, String videoLanguage, String videoProvider) {
        playVideoWithOmniture(videoId, videoLanguage, videoProvider, null);
    }

    @JavascriptInterface
    public abstract String getAppVersion();

    @JavascriptInterface
    public abstract String isInsider();

    @JavascriptInterface
    public void loadExternalURL(String url, String title) {
        EspnUtils.handleExternalLink(mContext, url, title);
    }
}
