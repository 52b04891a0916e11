/*
 * Routes JavaScript bridge calls from a WebView to a listener supplied by the host. Every bridge
 * method checks for a listener first; with none set, void calls do nothing and calls that return a
 * value return null. sendJSONMessage parses a JSON command and either forwards updateEvent
 * parameters directly, or passes the command, its parameters and an optional JavascriptMethod
 * callback to the listener.
 */
package com.solrotix.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.solrotix.data.EspnDataModule;
import com.solrotix.data.JsonParser;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EspnSimpleLinkLanguage extends EspnLinkLanguage {

    private static final String TAG = EspnSimpleLinkLanguage.class.getSimpleName();
    private static final String UPDATE_EVENT = "updateEvent";

    /**
     * Holds the same context as the private superclass field; sendJSONMessage passes it to the
     * JSON parser.
     */
    private Context mContext;
    /**
     * May be set to null or replaced at any time through setLinkListener; each bridge method reads
     * it at the moment it is called.
     */
    private EspnLinkLanguageListener mLinkListener;

    /**
     * Interface that represents the methods that should be implemented for the javascript
     * link language interface to work properly.
     */
    public interface EspnLinkLanguageListener {

        /**
         * A callback for the share page info js method.
         */
        void setSharePageInfo(String json);

        /**
         * A callback for loading the minibrowser with a url and ad.
         */
        void loadMiniBrowserWithURLAndAd(String url, String adInfo);

        /**
         * A callback for loading the settings view.
         */
        void openSettings();

        /**
         * A callback for fetching user's favorites based on their current id.
         */
        void fetchFavorites(String fanId);

        /**
         * A callback for opening sign in.
         */
        void openSignIn();

        /**
         * callback is null when the incoming message has no callBack name.
         */
        void JSONMessage(String commandName, ObjectNode nodeParams, JavascriptMethod callback);

        boolean isInsider();

        String getAppVersion();

        void updateEvent(ObjectNode nodeParams);
    }

    public EspnSimpleLinkLanguage(Context context, EspnLinkLanguageListener linkListener) {
        super(context);
        mContext = context;
        mLinkListener = linkListener;
    }

    public EspnLinkLanguageListener getLinkListener() {
        return mLinkListener;
    }

    public void setLinkListener(EspnLinkLanguageListener linkListener) {
        mLinkListener = linkListener;
    }

    @JavascriptInterface
    public void fetchFavorites(String userId) {
        if (mLinkListener != null) {
            mLinkListener.fetchFavorites(userId);
        }
    }

    @JavascriptInterface
    public void loadMinibrowserWithURLAndAd(String url, String ad) {
        if (mLinkListener != null) {
            mLinkListener.loadMiniBrowserWithURLAndAd(url, ad);
        }
    }

    @JavascriptInterface
    public void loadSettingsView() {
        if (mLinkListener != null) {
            mLinkListener.openSettings();
        }
    }

    @JavascriptInterface
    public void openSignIn() {
        if (mLinkListener != null) {
            mLinkListener.openSignIn();
        }
    }

    @JavascriptInterface
    public void playVideoWithOmniture(String videoId, String videoLanguage, String videoProvider, String omnitureData) {
        // The listener has no video callback, so the call does nothing, like any call with no
        // listener.
    }

    @JavascriptInterface
    public String getAppVersion() {
        return mLinkListener != null ? mLinkListener.getAppVersion() : null;
    }

    private final String IS_INSIDER = "isInsider";
    @JavascriptInterface
    public String isInsider() {
        if (mLinkListener != null) {
            // Builds a one-entry map, so the result reads {"isInsider":1} for an insider and
            // {"isInsider":0} otherwise; a serialization error is logged and null is returned.
            Map<String, Integer> insiderMap = new HashMap<>();
            insiderMap.put(IS_INSIDER, mLinkListener.isInsider() ? 1 : 0);

            try {
                return JsonParser.getInstance().objectToJsonString(insiderMap);
            } catch (IOException e) {
                Log.e(TAG, "Cannot create json from insider map");
            }
        }

        return null;
    }

    @JavascriptInterface
    public void sendJSONMessage(String data) throws IOException {
        if (mLinkListener != null) {
            // The data must parse to a LinkLanguageMessage. commandName is compared with
            // updateEvent ignoring case, so "UpdateEvent" also takes this branch.
            LinkLanguageMessage message = (LinkLanguageMessage) EspnDataModule.getInstance().jsonStringToObject(mContext, data, LinkLanguageMessage.class);
            if (message.commandName.equalsIgnoreCase(UPDATE_EVENT)) {
                mLinkListener.updateEvent(message.params);
            } else {

                JavascriptMethod method = null;
                // A missing or empty callBack name yields a null method, so the listener must
                // handle a null callback.
                if (!TextUtils.isEmpty(message.callBack)) {
                    method = new JavascriptMethod(message.callBack);
                }

                mLinkListener.JSONMessage(message.commandName, message.params, method);
            }
        } else {
            // Without a listener, the raw data is only logged at debug level and then dropped.
            Log.d(TAG, "Cannot complete " + data);
        }
    }

    @JavascriptInterface
    public void receiveValueFromJs(String value) {
        if (mLinkListener != null) {
            // Values sent from JavaScript are forwarded as share page info.
            mLinkListener.setSharePageInfo(value);
        }
    }
}
