/*
 * Receives commands from an article page's JavaScript bridge and turns them into app actions.
 * JSONMessage hands each command to processCommand, which matches its name case-insensitively.
 * Video, deep-link, player-card, mini-browser and country-code work goes to the data provider held
 * by EverscrollManager; swipe and load-complete events go to the WebArticleCallbacks. The article
 * id, byline and headline are set through setters and copied into deep-link bundles, and several
 * listener hooks have empty bodies.
 */
package com.solrotix.everscroll.web;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solrotix.everscroll.EverscrollManager;
import com.solrotix.web.EspnSimpleLinkLanguage;
import com.solrotix.web.JavascriptMethod;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Default EverScroll JS WebView Interface
 */
public class EspnArticleLinkLanguage implements EspnSimpleLinkLanguage.EspnLinkLanguageListener {

    /**
     * Command names compared case-insensitively in processCommand.
     */
    private static final String CALLBACK_ON_LOAD_COMPLETE = "onLoadComplete";
    private static final String CALLBACK_LOADVIDEO = "loadvideo";
    private static final String CALLBACK_LOADVIDEOS = "loadvideos";
    private static final String CALLBACK_SET_COOKIES = "setcookiewithnameandvalue";
    private static final String CALLBACK_UPDATE_SWIPE_STATUS = "updateswipestatus";
    private static final String CALLBACK_LOADPLAYERCARD = "loadplayercard";
    private static final String MAPPINGS_VIDEO = "video";
    private static final String MAPPINGS_VIDEOS = "videos";

    /**
     * Payload keys read by the cookie and swipe handlers.
     */
    private static final String MAPPINGS_NAME = "name";
    private static final String MAPPINGS_VALUE = "value";
    private static final String AD_URL_HOST = "https://adclick.g.doubleclick.net/";

    /**
     * Bundle keys filled by getArticleBundle for the deep-link handler.
     */
    public static final String EXTRA_ARTICLE_URL = "extra_article_url";
    public static final String EXTRA_ARTICLE_ID = "extra_article_id";
    public static final String EXTRA_COLUMNIST = "extra_columnist";
    public static final String EXTRA_ARTICLE_HEADLINE = "extra_article_headline";
    /**
     * Held weakly so this object does not keep the activity alive; each use reads it fresh and may
     * get null.
     */
    private WeakReference<Activity> activityReference;
    private WebArticleCallbacks mWebArticleCallbacks;
    private String mArticleId;
    private String byLine;
    private String headline;

    public EspnArticleLinkLanguage(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    /**
     * Later commands target the new activity; the previous reference is dropped.
     */
    public void updateActivityReference(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public boolean isInsider() {
        return EverscrollManager.getInstance().getDataProvider().isPremiumUser();
    }

    @Override
    @JavascriptInterface
    public void openSettings() {

    }

    @Override
    @NonNull
    public String getAppVersion() {
        return EverscrollManager.getInstance().getDataProvider().getBuildVersionName();
    }

    @Override
    public void updateEvent(ObjectNode jSONObject) {

    }

    @Override
    public void openSignIn() {

    }

    @Override
    public void fetchFavorites(String favorites) {

    }

    @Override
    public void setSharePageInfo(String message) {

    }

    /**
     * json_str carries the command name and objectNode its payload; both go straight to
     * processCommand.
     */
    @Override
    public void JSONMessage(String json_str, ObjectNode objectNode, JavascriptMethod method) {
        processCommand(json_str, objectNode, method);
    }

    /**
     * Opens nothing once the activity is gone. The data provider receives null as the ad URL, and
     * the click is tracked after opening with an empty second argument.
     */
    @Override
    public void loadMiniBrowserWithURLAndAd(String url, String adUrl) {
        Activity activity = activityReference.get();
        if (activity != null) {
            EverscrollManager.getInstance().getDataProvider().loadMiniBrowserWithURLAndAd(activity, url, null);
            if (mWebArticleCallbacks != null) {
                mWebArticleCallbacks.trackArticleExternalLinkClicked(mArticleId, "", url);
            }
        }
    }

    /**
     * An empty name does nothing, and only the first matching branch runs; unknown names are
     * ignored. The result is always null. Example: "LOADVIDEOS" matches CALLBACK_LOADVIDEOS and
     * hands the whole payload to loadVideo.
     */
    private List<JavascriptMethod.MethodParameter> processCommand(String commandString, ObjectNode root, JavascriptMethod method) {
        if (!TextUtils.isEmpty(commandString)) {
            // Both video commands share one handler that receives the payload, article id, current
            // activity and callbacks.
            if (commandString.equalsIgnoreCase(CALLBACK_LOADVIDEO) ||
                    commandString.equalsIgnoreCase(CALLBACK_LOADVIDEOS)) {
                EverscrollManager.getInstance().getDataProvider().loadVideo(root, mArticleId, activityReference.get(), mWebArticleCallbacks);
            } else if (commandString.equalsIgnoreCase(CALLBACK_UPDATE_SWIPE_STATUS)) {
                handleSwipeCallback(root);
            } else if (commandString.equalsIgnoreCase(CALLBACK_SET_COOKIES)) {
                handleCookieCallback(root);
            } else if (commandString.equalsIgnoreCase("loadMinibrowserWithURL")) {
                if (root != null && root.get("url") != null) {
                    loadMiniBrowserWithURLAndAd(root.get("url").textValue(), null);
                }
            } else if (commandString.equalsIgnoreCase(CALLBACK_ON_LOAD_COMPLETE)) {
                // Load completion asks the callbacks to initiateOutBrain with true; it is skipped
                // while no callbacks are set.
                if (mWebArticleCallbacks != null) {
                    mWebArticleCallbacks.initiateOutBrain(true);
                }
            } else if (commandString.equalsIgnoreCase("takeAction")
                    && hasUrl(root)) {
                EverscrollManager.getInstance().getDataProvider().handleDeeplink(activityReference.get(), getArticleBundle(root.get("url").textValue()));
            } else if (commandString.equalsIgnoreCase(CALLBACK_LOADPLAYERCARD) && root.get("id") != null) {
                // toString gives the node's JSON text, so a text id arrives with its quotes while
                // a numeric id arrives as plain digits.
                EverscrollManager.getInstance().getDataProvider().loadPlayerCard(activityReference.get(), root.get("id").toString());
            }
        }

        return null;

    }

    private boolean hasUrl(ObjectNode root) {
        return root != null && root.get("url") != null;
    }

    private Bundle getArticleBundle(String url) {
        // Fields never set stay null in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ARTICLE_URL, url);
        bundle.putString(EXTRA_ARTICLE_ID, mArticleId);
        bundle.putString(EXTRA_COLUMNIST, byLine);
        bundle.putString(EXTRA_ARTICLE_HEADLINE, headline);
        return bundle;
    }

    private void handleCookieCallback(ObjectNode jsonObject) {
        // Only a cookie whose name equals EspnWebBrowserFragment.LOCATION_COOKIE, ignoring case,
        // is used, and its non-empty value becomes the country code. Nothing happens while no
        // callbacks are set.
        if (mWebArticleCallbacks != null && jsonObject.get(MAPPINGS_NAME) != null
                && EspnWebBrowserFragment.LOCATION_COOKIE.equalsIgnoreCase(jsonObject.get(MAPPINGS_NAME).asText())) {
            if (jsonObject.get(MAPPINGS_VALUE) != null) {
                String countryValue = jsonObject.get(MAPPINGS_VALUE).asText();
                if (!TextUtils.isEmpty(countryValue)) {
                    EverscrollManager.getInstance().getDataProvider().setCountryCode(countryValue);
                }
            }
        }
    }

    private void handleSwipeCallback(ObjectNode jsonObject) {
        if (mWebArticleCallbacks != null && jsonObject.get(MAPPINGS_VALUE) != null) {
            String swipeBool;
            swipeBool = jsonObject.get(MAPPINGS_VALUE).asText();
            // Boolean.valueOf yields true only for "true" in any letter case. Any other non-empty
            // text, such as "1", yields false.
            if (!TextUtils.isEmpty(swipeBool)) {
                mWebArticleCallbacks.updateSwipeStatus(Boolean.valueOf(swipeBool));
            }
        }
    }

    public void setWebArticleCallbacks(WebArticleCallbacks mWebArticleCallbacks) {
        this.mWebArticleCallbacks = mWebArticleCallbacks;
    }

    /**
     * The id, byline and headline are read when a command arrives, so changing them affects only
     * later commands.
     */
    public void setArticleId(String articleId) {
        this.mArticleId = articleId;
    }

    public void setArticleByLine(String byLine) {
        this.byLine = byLine;
    }

    public void setArticleHeadline(String headline) {
        this.headline = headline;
    }
}
