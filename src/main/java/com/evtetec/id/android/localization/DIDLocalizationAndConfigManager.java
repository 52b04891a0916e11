/*
 * Holds the SDK's site configuration and localized strings in a lazily created singleton. load
 * first reads a bundled raw JSON resource for the language preference whenever that preference
 * differs from the last one read, giving localizedStrings an immediate fallback. It then asks a
 * SiteConfigAndL10nProvider for the remote config; on success it replaces both siteConfig and
 * localizedStrings and notifies the registered SiteConfigLoadListener. The getters walk those two
 * JSON trees and log any missing path, returning null, the id itself, or an empty object. Callers
 * that need the load callback should set the listener before calling load.
 */
package com.evtetec.id.android.localization;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.VisibleForTesting;

import com.android.volley.VolleyError;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.constants.DIDAgeBand;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
// Singleton that loads the site config and localization information
public class DIDLocalizationAndConfigManager {

    /**
     * Filled with the language preference, so "en-US" gives "did_en-US", which
     * resourceStreamForLanguagePref then turns into the raw resource name "did_en_us".
     */
    private static final String LOCALIZED_STRINGS_RESOURCE_NAME_FORMAT = "did_%s";  // "did_en-us"

    static final String TAG = DIDLocalizationAndConfigManager.class.getSimpleName();

    /**
     * Member names in the site config and l10n JSON; of these only DATA_KEY, MESSAGE_KEY,
     * MOBILE_KEY, EPC_KEY and LEGAL_KEY are read in this class.
     */
    public static final String CHECKED_KEY = "checked";
    public static final String CREATE_KEY = "CREATE";
    public static final String DATA_KEY = "data";
    public static final String DISPLAY_CHECKBOX_KEY = "displayCheckbox";
    public static final String EPC_KEY = "epc";
    public static final String EPC_PLAIN_TEXT_KEY = "epcPlainText";
    public static final String HREF_KEY = "href";
    public static final String KEY_KEY = "key";
    public static final String LEGAL_KEY = "legal";
    public static final String LEGAL_PLAIN_TEXT_KEY = "legalPlainText";
    public static final String LINKS_KEY = "links";
    public static final String LISTS_KEY = "lists";
    public static final String LIST_KEY = "list";
    public static final String MESSAGE_KEY = "message";
    public static final String MOBILE_KEY = "mobile";
    public static final String NAME_KEY = "name";
    public static final String NEWSLETTERS_KEY = "newsletters";
    public static final String START_KEY = "start";
    public static final String TEXT_ID_KEY = "textId";
    public static final String TEXT_KEY = "text";

    public static final String CREATE_SUFFIX = "_create";

    /**
     * Created by the no-argument getInstance on first use, and replaced outright by
     * getInstance(provider).
     */
    private static DIDLocalizationAndConfigManager instance = null;

    @VisibleForTesting
    JSONObject siteConfig;

    /**
     * First filled from the bundled file, then overwritten by the remote response; getMessage,
     * getL10nEpc and getL10nLegal read whichever arrived last.
     */
    JSONObject localizedStrings;

    /**
     * Called back only for the remote load, never for the bundled-file read.
     */
    SiteConfigLoadListener listener;
    /**
     * Injected through getInstance(provider); when null, load builds a provider from the session
     * config instead.
     */
    private SiteConfigAndL10nProvider provider;

    /**
     * Null before the first load, so the first call always reads the bundled file.
     */
    private String previouslyUsedLanguageCode;

    private DIDLocalizationAndConfigManager() {

    }

    @DIDInternalElement
    static public DIDLocalizationAndConfigManager getInstance() {
        if (instance == null) {
            instance = new DIDLocalizationAndConfigManager();
        }
        return instance;
    }

    @DIDInternalElement
    static public DIDLocalizationAndConfigManager getInstance(SiteConfigAndL10nProvider provider) {
        // Always a fresh instance, so any earlier listener, loaded data and remembered language
        // are dropped.
        instance = new DIDLocalizationAndConfigManager();
        instance.provider = provider;
        return instance;
    }

    @DIDInternalElement
    @DIDTrace
    public void load(Context context) {

        String clientId = DIDSessionConfig.getClientId();
        String env = DIDSessionConfig.getEnv();
        String language = DIDSessionConfig.getLanguagePreference();
        DIDGuest guest = DIDGuest.getInstance();

        // Stays null for a guest without a profile and is passed to the provider as is.
        String ageBand = null;
        if (guest.hasProfile()) {
            ageBand = guest.getProfile().getAgeBand();
        }

        // Load local file if language has changed
        if (previouslyUsedLanguageCode == null || !previouslyUsedLanguageCode.equals(language)) {
            loadFromLocalFile(context, language);

            // Recorded even when no bundled file was found or parsed, so a later load with the
            // same language does not retry the file.
            previouslyUsedLanguageCode = language;
        }

        // Chosen at each load, with the session's client id, environment, language and age band
        // feeding the default provider.
        SiteConfigAndL10nProvider provider = this.provider != null ? this.provider : SiteConfigAndL10nProvider.getInstance(clientId, env, language, ageBand, context);

        provider.getConfig(new SiteConfigAndL10nProvider.Listener() {
            @Override
            public void onConfigLoadSuccess(JSONObject configResponse) {
                // optJSONObject yields null for a missing member, so a response without a
                // localization member clears the strings read from the bundled file.
                DIDLocalizationAndConfigManager.this.siteConfig = configResponse.optJSONObject(SiteConfigAndL10nProvider.SITE_CONFIG_KEY);
                DIDLocalizationAndConfigManager.this.localizedStrings = configResponse.optJSONObject(SiteConfigAndL10nProvider.L10N_KEY);

                if (DIDLocalizationAndConfigManager.this.listener != null) {
                    DIDLocalizationAndConfigManager.this.listener.configLoadComplete();
                }
            }

            @Override
            public void onConfigLoadFailure(VolleyError error) {
                // Only the error message is logged before the listener is told.
                DIDLogger.e(TAG, error.getMessage());

                if (DIDLocalizationAndConfigManager.this.listener != null) {
                    DIDLocalizationAndConfigManager.this.listener.configLoadError(error);
                }
            }
        });
    }

    @DIDInternalElement
    public String getIPDetectedCountry() {
        String country = null;
        if (siteConfig != null) {
            try {
                JSONObject data = siteConfig.getJSONObject(DATA_KEY);
                JSONObject compliance = data.getJSONObject("compliance");
                JSONObject ageBands = compliance.getJSONObject("ageBands");
                JSONObject adult = ageBands.getJSONObject("ADULT");
                country = adult.getString("country");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, "JSON had one or more null values when trying to get the country code", e);
            }
        }

        return country;
    }

    /**
     * Returns localized data corresponding to the passed textId or the textId itself if a corresponding value cannot be found.
     *
     * @param textId a String id identifying data to return
     * @return a String from the sites localized strings or the id used to attempt retrieval
     */
    @DIDInternalElement
    public String getMessage(String textId) {
        // Looks up localizedStrings.mobile.message[textId]; for example, a missing "foo" makes
        // getString throw, the exception is logged, and "foo" is returned.
        JSONObject mobileJSON = getMobileJSON();
        if (mobileJSON != null && !mobileJSON.isNull(MESSAGE_KEY)) {
            try {
                JSONObject messageJSON = mobileJSON.getJSONObject(MESSAGE_KEY);
                return messageJSON.getString(textId);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        // didn't translate
        DIDLogger.d(TAG, "Translation failed to lookup: " + textId);

        return textId;
    }

    /**
     * Returns the existence of a key in the localized data
     *
     * @param textId a String id identifying data to find
     * @return a boolean indicating whether the passed id is present in the localized messages
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @DIDInternalElement
    public boolean hasMessageText(String textId) {
        // Follows the same mobile.message path as getMessage but only tests for the key, so it
        // never logs a failed lookup for an absent id.
        JSONObject mobileJSON = getMobileJSON();
        if (mobileJSON == null || mobileJSON.isNull(MESSAGE_KEY)) {
            // if no mobile element or no message json element, there's surely no value for this textId
            return false;
        } else {
            try {
                JSONObject messageJSON = mobileJSON.isNull(MESSAGE_KEY) ? null : mobileJSON.getJSONObject(MESSAGE_KEY);
                return messageJSON != null && messageJSON.has(textId);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return false;
            }
        }
    }

    /**
     * Returns a member from the current locale or null if it can't be found.
     *
     * @return a JSONObject corresponding to the current locale
     */
    private JSONObject getMobileJSON() {
        // isNull is true both for an absent member and for one holding JSON null, so either case
        // returns null without an exception.
        JSONObject mobileJSON = null;
        if (localizedStrings != null && !localizedStrings.isNull(MOBILE_KEY)) {
            try {
                mobileJSON = localizedStrings.getJSONObject(MOBILE_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        return mobileJSON;
    }

    /**
     * @return All the data from the loaded site config
     */
    @DIDInternalElement
    public JSONObject getSiteConfigData() {
        // Returns the nested object held inside siteConfig rather than a copy, so changes a caller
        // makes to it show up in later reads.
        if (siteConfig != null && !siteConfig.isNull(DATA_KEY)) {
            try {
                return siteConfig.getJSONObject(DATA_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    @DIDInternalElement
    public JSONObject getL10nEpc() {

        // Before any remote load this comes from the bundled file, which may not contain an epc
        // member.
        if (localizedStrings != null && !localizedStrings.isNull(EPC_KEY)) {
            try {
                return localizedStrings.getJSONObject(EPC_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    @DIDInternalElement
    public JSONObject getL10nLegal() {

        if (localizedStrings != null && !localizedStrings.isNull(LEGAL_KEY)) {
            try {
                return localizedStrings.getJSONObject(LEGAL_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    @DIDTrace
    private void loadFromLocalFile(Context context, String languagePref) {
        // Falls back to the session's default language when no resource exists for the preferred
        // one; if that is missing too, localizedStrings is left unchanged.
        InputStream resourceStream = resourceStreamForLanguagePref(context, languagePref);
        if (resourceStream == null) {
            resourceStream = resourceStreamForLanguagePref(context, DIDSessionConfig.getDefaultLanguagePreference());
        }

        if (resourceStream != null) {

            // The reader uses the platform default charset to decode the raw resource.
            InputStreamReader isr = new InputStreamReader(resourceStream);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Line breaks are put back only as '\n'; JSON parsing ignores whitespace, so
                    // the result is the same.
                    builder.append(line).append('\n');
                }
            } catch (IOException e) {
                DIDLogger.e(TAG, String.format("Problem reading language file for preference: %s\n%s", languagePref, DIDUtils.stackTrace(e)));
            } finally {
                try {
                    resourceStream.close();
                    isr.close();
                    reader.close();
                } catch (IOException e) {
                    DIDLogger.logException(TAG, e);
                }
            }

            String playStoreContent = builder.toString();
            // An empty file or one that fails to parse leaves localizedStrings as it was.
            if (builder.length() > 0) {
                try {
                    localizedStrings = new JSONObject(playStoreContent);
                } catch (JSONException e) {
                    DIDLogger.e(TAG, "Unable to serialize locally stored text file to JSON: \n" + DIDUtils.stackTrace(e));
                }
            }
        }
    }

    @DIDTrace
    @VisibleForTesting
    // left default to allow for testing in the same package
    InputStream resourceStreamForLanguagePref(Context context, String languagePref) {
        InputStream resourceStream;
        // Locale.US keeps the formatting and the lowercasing below independent of the device
        // locale.
        String resourceName = String.format(Locale.US, LOCALIZED_STRINGS_RESOURCE_NAME_FORMAT, languagePref);

        resourceName = resourceName.replace('-', '_'); // Android will not compile resource file names with dash in them.

        resourceName = resourceName.toLowerCase(Locale.US); // Android will not compile resource file names with uppercase characters.
        // getIdentifier returns 0 when no such raw resource exists; openRawResource(0) then throws
        // NotFoundException, which is caught below and yields null, triggering the caller's
        // fallback.
        int fileId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());

        try {
            resourceStream = context.getResources().openRawResource(fileId);
        } catch (Resources.NotFoundException e) {
            resourceStream = null;
            DIDLogger.e(TAG, "Unable to find resource stream for language: " + languagePref, e);
        } catch (Exception e) {
            resourceStream = null;
            DIDLogger.e(TAG, "Error opening stream for language: " + languagePref, e);
        }

        return resourceStream;
    }

    /**
     * Holds a single listener, so each call replaces the previous one rather than adding to it.
     */
    public void setSiteConfigLoadListener(SiteConfigLoadListener listener) {
        this.listener = listener;
    }

    @DIDInternalElement
    public JSONObject getComplianceFields(DIDAgeBand.AgeBand band) {
        // Starts as an empty object, so callers get {} rather than null when no config is loaded
        // or the path is missing.
        JSONObject form = new JSONObject();
        if (siteConfig != null) {
            try {
                // Keyed by String.valueOf(band), so the band's string form must match the ageBands
                // member names, such as ADULT in getIPDetectedCountry; a null band becomes the key
                // "null", throws, is logged, and the method returns the empty object.
                form = siteConfig.getJSONObject(DATA_KEY).getJSONObject("compliance")
                        .getJSONObject("ageBands")
                        .getJSONObject(String.valueOf(band));
            } catch (JSONException e) {
                DIDLogger.e(TAG, "Got a JSON exception while trying to get the compliance fields for the age band " + band, e);
            }
        }

        return form;
    }
}
