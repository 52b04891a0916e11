/*
 * Stores user identifiers in ConfigurationUtils preferences and reads them back under fixed keys.
 * The constructor writes the identifier names and the app SWID in one batch, so every new instance
 * replaces the stored app SWID. The anonymous SWID and UNID are set later through their setters.
 * getSwid prefers the app SWID and can fall back to the anonymous one.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import java.util.HashMap;

public class SwidManager {

    private final ConfigurationUtils configurationUtils;

    /**
     * All three values go into one map and a single updatePreferences call, rather than three
     * separate writes.
     */
    public SwidManager(ConfigurationUtils configurationUtils, String flowChainName, String onceIdentifierName, String appSwid) {
        this.configurationUtils = configurationUtils;

        final HashMap<String, String> preferences = new HashMap<>(3);
        preferences.put("swid_identifier", flowChainName);
        preferences.put("once_identifier", onceIdentifierName);
        preferences.put("app_swid", appSwid);
        configurationUtils.updatePreferences(preferences);
    }

    public String getAnonymousIdentifierName() {
        return configurationUtils.retrievePreference("swid_identifier");
    }

    public String getAnonymousSwid() {
        return configurationUtils.retrievePreference("anonymous_swid");
    }

    public String getOnceIdentifierName() {
        return configurationUtils.retrievePreference("once_identifier");
    }

    public String getSwid() {
        return getSwid(true);
    }

    /**
     * Never returns null: a missing or empty stored UNID comes back as "", so callers can compare
     * it without a null check.
     */
    public String getUnid() {
        String unid = configurationUtils.retrievePreference("app_unid");
        if(TextUtils.isEmpty(unid))
        {
            return "";
        }
        else
        {
            return unid;
        }
    }

    public void setAnonymousSwid(String anonymousSwid) {
        configurationUtils.updatePreference("anonymous_swid", anonymousSwid);
    }

    public void setAppSwid(String appSwid) {
        configurationUtils.updatePreference("app_swid", appSwid);
    }

    public void setAppUnid(String appUnid){
        configurationUtils.updatePreference("app_unid", appUnid);
    }

    /**
     * Calls getSwid with fallback on, so this is true when only an anonymous SWID is stored.
     */
    public boolean swidAvailable() {
        return !TextUtils.isEmpty(getSwid());
    }

    public boolean unidAvailable() {
        return !TextUtils.isEmpty(getUnid());
    }

    /**
     * Example: app_swid "" and anonymous_swid "X" gives "X" with fallback and "" without. A
     * non-empty app_swid is returned as is, whatever the flag.
     */
    public String getSwid(boolean fallBackToAnonymous)
    {
        String swid = configurationUtils.retrievePreference("app_swid");
        if (TextUtils.isEmpty(swid)) {
            if (fallBackToAnonymous) {
                swid = getAnonymousSwid();
            } else {
                swid = "";
            }
        }
        return swid;
    }
}
