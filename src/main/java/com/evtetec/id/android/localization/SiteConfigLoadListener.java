package com.evtetec.id.android.localization;

import com.android.volley.VolleyError;

/**
 * Told when DIDLocalizationAndConfigManager has finished loading the site configuration, or failed to.
 */
public interface SiteConfigLoadListener {

    void configLoadComplete();

    void configLoadError(VolleyError error);
}
