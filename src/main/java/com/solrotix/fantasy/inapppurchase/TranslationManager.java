/*
 * Loads translation strings from a JSON file named "translations", read through EspnFileManager,
 * into a static map that every instance shares, and looks strings up by key. Creating an instance
 * triggers the load. getTranslationMap retries the load while the map is still null, but the
 * getTranslation overloads do not retry: they return an empty string in that case. The formatting
 * overload turns "%@" placeholders into "%s" before handing the text and its arguments to
 * formatOrException. The string constants are the lookup keys that callers pass in.
 */
package com.solrotix.fantasy.inapppurchase;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.data.JsonParser;
import com.solrotix.extensions.StringsExtensionsKt;
import com.solrotix.utilities.CrashlyticsHelper;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class TranslationManager {

    private static final String TAG = "TranslationManager";

    /**
     * Static, so all instances read and overwrite the same map. It stays null until one parse
     * succeeds. A later failed or empty load leaves the value from an earlier successful load in
     * place.
     */
    private static HashMap<String, Object> mTranslationMap;

    public final static String IAP_NUDGE_SUCCESS_TEXT = "iap.Nudge_Success_Text";
    /**
     * This entry is removed from the map right after parsing, so a lookup with this key always
     * falls back to its default.
     */
    public final static String KEY_MISSEDTRANSLATIONS = "missedTranslations";

    public final static String KEY_BASE_LIVE = "base.live";
    public final static String KEY_BASE_LOGIN = "base.logIn";
    public static final String KEY_BASE_CANCEL = "base.cancel";
    public static final String KEY_BASE_CLOSE = "base.close";

    public static final String KEY_WATCH_BROADCAST = "watch.broadcast";

    public static final String KEY_WATCH_ALERTS_LOCATION_ENABLE_TITLE = "watch.alerts.location.enable.title";
    public static final String KEY_WATCH_ALERTS_LOCATION_ENABLE_MESSAGE = "watch.alerts.location.enable.message";

    public final static String KEY_LINK_MY_ACCOUNT = "iap.Link_My_Account";
    public final static String KEY_PAYWALL_ALERT_RESTORE_ERROR_SUPPORT_PHONE_URI = "paywall.alert.restore.error.support.phone.uri";
    public final static String KEY_PAYWALL_ALERT_RESTORE_ERROR_SUPPORT_PHONE = "paywall.alert.restore.error.support.phone";
    public final static String KEY_PAYWALL_ALERT_RESTORE_ERROR_MSSG = "paywall.alert.restore.error.message";
    public final static String KEY_PAYWALL_ALERT_RESTORE_ERROR_TITLE = "paywall.alert.restore.error.title";
    public final static String KEY_PAYWALL_ALERT_RESTORE_PROMPT_MSSG = "paywall.alert.restore.prompt.message";
    public final static String KEY_PAYWALL_ALERT_RESTORE_SUCCESS_TITLE = "paywall.alert.restore.success.title";
    public final static String KEY_PAYWALL_ALERT_RESTORE_SUCCESS_MSSG = "paywall.alert.restore.success.message";
    public final static String KEY_PAYWALL_ALERT_ALREADY_ACTIVE_TITLE = "paywall.alert.alreadyActive.title";
    public final static String KEY_PAYWALL_ALERT_ALREADY_ACTIVE_MSSG = "paywall.alert.alreadyActive.message";
    public final static String KEY_PAYWALL_ALERT_RESTRICTED_COUNTRY = "iap.restricted_country";
    public final static String KEY_PAYWALL_ALERT_CONNECT_SUCCESS_TITLE = "paywall.alert.connect.success.title";
    public final static String KEY_PAYWALL_ALERT_CONNECT_SUCCESS_MSSG = "paywall.alert.connect.success.message";
    public final static String KEY_PAYWALL_ALERT_CONNECT_SUCCESS_LOGIN = "paywall.alert.connect.success.login";
    public final static String KEY_PAYWALL_ALERT_ALREADY_CONNECTED_TITLE = "paywall.alert.alreadyConnected.title";
    public final static String KEY_PAYWALL_ALERT_ALREADY_CONNECTED_MSSG = "iap.Subscription_Already_Connected_Text";
    public final static String KEY_IAP_UNEXPECTED_ERROR = "iap.Unexpected_Error";
    public final static String KEY_IAP_PURCHASE_SUCCESS = "iap.Purchase_Confirmation";
    public final static String KEY_PAYWALL_ALERT_CLICK_CLOSE = "paywall.alert.click.close";
    public final static String KEY_PAYWALL_ALERT_CLICK_OK = "paywall.alert.click.ok";
    public final static String KEY_PAYWALL_ALERT_CLICK_NOTNOW = "paywall.alert.click.notnow";
    public final static String KEY_PAYWALL_ALERT_CLICK_LOGIN = "paywall.alert.click.login";
    public final static String KEY_PAYWALL_ALERT_CLICK_DISMISS = "paywall.alert.click.dismiss";
    public final static String KEY_PAYWALL_SETUP_ACCOUNT = "paywall.setup_account";
    public final static String KEY_PAYWALL_DEVICE_MESSAGE_HEADLINE = "paywall.device.message_headline";
    public final static String KEY_PAYWALL_DEVICE_MESSAGE_TEXT = "paywall.device.message_text";

    public final static String KEY_IAP_SUBSCRIPTION_TEMP_ACCESS = "iap.Subscriptions_Temp_Access";
    public final static String KEY_IAP_PROMO_TEXT = "iap.promo_text";
    public final static String KEY_IAP_PROMO_LEGAL = "iap.paywall.promo.legal_disclaimer_android";
    public final static String KEY_IAP_MAYBE_LATER = "iap.Maybe_Later";
    public final static String KEY_IAP_RESTORE_ERROR = "iap.Restore_Error";
    public final static String KEY_PAYWALL_ALERT_PURCHASE_ERROR_PROMPT_TITLE = "iap.Purchase_Error";
    public final static String KEY_IAP_GET_SUBSCRIPTIONS_ERROR = "iap.Get_Subscriptions_Error";
    public static final String KEY_SUBSCRIPTIONS_HEADER = "iap.Subscriptions";
    public final static String KEY_IAP_CONNECT_ERROR = "iap.Account_Set_Up_Error_Text";
    public final static String KEY_CONTACT_CUSTOMER_SUPPORT = "iap.Contact_Customer_Support";
    public final static String KEY_WEB_SUPPORT_VALUE = "iap.Web_Text";
    public final static String KEY_EMAIL_SUPPORT_VALUE = "iap.Email_Text";
    public final static String KEY_PHONE_SUPPORT_VALUE = "iap.Phone_Text";
    public static final String KEY_ACCOUNT_LINK_SETUP_ACCOUNT = "iap.Setup_Account";
    public final static String KEY_ACCOUNT_LINK_SETUP_LATER = "iap.Setup_Later";
    public final static String KEY_ACCOUNT_LINK_TEXT_PHONE = "iap.Link_Text_Phone";
    public final static String KEY_ACCOUNT_LINK_TITLE = "iap.Link_Title";
    public final static String KEY_ACCOUNT_LINK_TOAST_SUCCESS_TEXT = "iap.Link_Toast_Success_Text";
    public final static String KEY_ACCOUNT_LINK_TOAST_SUCCESS_TITLE = "iap.Link_Toast_Success_Title";

    public final static String KEY_SUBSCRIPTIONS_ACTION_SUBSCRIBE = "iap.Subscribe";
    public final static String KEY_SUBSCRIPTIONS_ACTION_MANAGE = "iap.Manage";
    public final static String KEY_SUBSCRIPTIONS_ACTION_RENEW = "iap.Renew";
    public static final String KEY_SUBSCRIPTIONS_ACTION_EXTERNAL = "iap.To_Manage_Subscription";

    public final static String KEY_DTC_ANONYMOUS_NOT_ENTITLED_TITLE = "dtc.anonymous.not.entitled.title";
    public final static String KEY_DTC_ANONYMOUS_NOT_ENTITLED_MESSAGE = "dtc.anonymous.not.entitled.message";

    public static final String KEY_WATCH_MULTIPLE_STREAMS_TOOLTIP = "tooltip.watch.morestreams";
    public static final String KEY_DTC_NOT_ENTITLED_TITLE = "dtc.not.entitled.title";
    public static final String KEY_DTC_NOT_ENTITLED_MESSAGE = "dtc.not.entitled.message";

    public static final String KEY_VOD_UP_NEXT = "video.upnext";
    public static final String KEY_VOD_ERROR_RETRIEVING_CONTENT = "video.errorRetrievingContent";

    public static final String KEY_ERROR_VIDEO_PLAYBACK_TITLE = "error.video.playback.title";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_MESSAGE = "error.video.playback.message";

    public static final String KEY_ERROR_VIDEO_PLAYBACK_BLACKOUT_MESSAGE = "error.video.playback.blackout.message";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_BLACKOUT_DEVICE_MESSAGE = "error.video.playback.blackout.device.message";
    public static final String KEY_BLACKOUT_MESSAGE = "watch.blackout";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_AUTHENTICATION_TITLE = "error.video.playback.authentication.title";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_AUTHENTICATION_MESSAGE = "error.video.playback.authentication.message";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_CONCURRENCY_MESSAGE = "error.MediaNotAllowed.stream-concurrency-violation";
    public static final String KEY_ERROR_VIDEO_UNAVAILABLE = "error.video.unavailable";
    public static final String KEY_ERROR_VIDEO_GENERIC_PLAYBACK = "error.video.generic.playback";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_EVENT_MISSING_TITLE = "error.video.playback.event.missing.title";
    public static final String KEY_ERROR_VIDEO_PLAYBACK_EVENT_UPCOMING_TITLE = "error.video.playback.event.upcoming.title";

    public static final String KEY_SHARING_SIGNATURE = "sharing.signature";
    public final static String KEY_MULTI_JUMP_SKIP_TIME = "video.doubletap.skip.time";
    public final static String KEY_MULTI_JUMP_TOOLTIP_MESSAGE = "video.doubletap.tooltip.message";

    /**
     * Each construction reads and parses the file again and replaces the shared map when parsing
     * succeeds.
     */
    public TranslationManager() {
        initTranslation();
    }

    private void initTranslation(){
        EspnFileManager espnFileManager = EspnFileManager.Companion.getInstance();
        // The whole file is read as one string and parsed as a single JSON object of key to value.
        String assetGlobalFPAString = espnFileManager.getStringFromFile("translations");
        // A null or empty file string skips parsing entirely, which leaves the map as it was: null
        // on the first load, or the previously loaded map.
        if (!TextUtils.isEmpty(assetGlobalFPAString)) {
            try {
                JsonParser parser = JsonParser.getInstance();
                // The anonymous TypeReference subclass keeps the generic type HashMap<String,
                // Object> at runtime, so Jackson builds a map rather than an untyped structure.
                mTranslationMap = parser.jsonStringToObject(assetGlobalFPAString, new TypeReference<HashMap<String, Object>>() {
                });
                // Removal happens only after a successful parse. A missing key makes remove a
                // no-op.
                mTranslationMap.remove(KEY_MISSEDTRANSLATIONS);
            } catch (JsonParseException | JsonMappingException e) {
                CrashlyticsHelper.logException(e);
            } catch (IOException e) {
                CrashlyticsHelper.logException(e);
            }
        }
    }

    /**
     * Returns a hashmap containing the translations loaded from the translations file.
     * The keys of this hashmap are key values for each translation.
     * If no translations have loaded from the file, reattempts it.
     *
     * @return hashmap containing the translations.
     */
    public HashMap<String, Object> getTranslationMap() {
        // Lazy retry: when no earlier load succeeded, the file is read again. The result can still
        // be null if the file is empty or fails to parse.
        if (mTranslationMap == null)
            initTranslation();
        return mTranslationMap;
    }

    @Nullable
    public String getTranslation(String key) {
        // The key doubles as the default, so an unknown key comes back unchanged. For example,
        // getTranslation("base.live") returns "base.live" when that entry is absent.
        return getTranslation(key, key);
    }

    @Nullable
    public String getTranslation(@Nullable String key, @Nullable String defaultValue) {
        // When nothing is loaded, this returns an empty string rather than defaultValue, and it
        // does not retry the load the way getTranslationMap does.
        if (mTranslationMap == null) {
            Log.e(TAG, "LanguageManager is not initialised. Returning empty string.");
            return "";
        } else if(TextUtils.isEmpty(key))
            return defaultValue;

        // String.valueOf turns a missing entry (a null value) into the text "null", and turns
        // non-string JSON values such as numbers into their toString form, e.g. 5 becomes "5".
        String translation = String.valueOf(mTranslationMap.get(key));
        // The comparison with "null" catches a missing key after the valueOf conversion. As a side
        // effect, a stored value that is literally the text "null" also falls back to the default.
        if (TextUtils.isEmpty(translation)|| TextUtils.equals(translation,"null"))
            return defaultValue;
        return translation;
    }

    @Nullable
    public String getTranslation(@Nullable String key, @Nullable String defaultValue, @Nullable String... changingTexts) {
        // Uses the same lookup and fallback rules as the two-argument overload, including the
        // empty-string result when the map is not loaded.
        String translation = getTranslation(key, defaultValue);
        if (translation != null) {
            // replaceAll takes a regex, but "%@" has no special characters in it, so every literal
            // "%@" becomes "%s". For example, "Hi %@, you have %@" becomes "Hi %s, you have %s",
            // ready for Java-style formatting with changingTexts.
            translation = translation.replaceAll("%@","%s");
            // formatOrException receives the converted template, the original defaultValue and the
            // arguments. The default here has not gone through the "%@" conversion.
            return StringsExtensionsKt.formatOrException(translation, defaultValue, changingTexts);
        }
        // Reached only when the two-argument lookup returned null, which requires defaultValue to
        // be null and the key to be empty, missing or mapped to an empty value.
        return null;
    }

    /*private methods*/

    // Logs a constant declaration for every loaded translation key.
    private void printVariables() {
        // Requires a loaded map, because this dereferences mTranslationMap without a null check.
        Iterator iterator = mTranslationMap.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next().toString();
            // Splits on literal dots, since the backslash escapes the regex dot that would
            // otherwise match any character.
            String[] tokens = key.split("\\.");
            String value = "KEY";
            // Builds the constant name by prefixing "KEY" and appending each upper-cased segment
            // after an underscore. For example, "watch.alerts.location.enable.title" gives
            // KEY_WATCH_ALERTS_LOCATION_ENABLE_TITLE, matching the constant declared above.
            for (String token : tokens) {
                token = token.toUpperCase();
                value = value + "_" + token;
            }
            // The logged line is a complete Java declaration pairing the generated name with the
            // original key string.
            Log.i(TAG, "public static final String " + value + " = \"" + key + "\";");
        }
    }
}
