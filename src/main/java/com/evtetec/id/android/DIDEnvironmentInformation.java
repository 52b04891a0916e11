/*
 * Reads one environment object into read-only settings, taking some values from the top level and
 * the rest from the nested Lightbox and guest controller objects. The constructor does all the
 * reading once, and each getter only returns what it stored. A null environment, or a nested
 * object that is missing, is replaced by an empty JSONObject, so building never fails on absent
 * data.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * One entry of the "environments" array that {@link DIDSessionConfigUtils#loadEnvironments()}
 * reads: the environment's name, its core services environment and the Lightbox and guest
 * controller settings. A key missing from the JSON reads as an empty string.
 */
@DIDInternalElement
public class DIDEnvironmentInformation {
    private static final String NAME_KEY = "name";
    private static final String DEBUG_ALLOWED_KEY = "debugAllowed";
    private static final String CSS_POSTFIX_MAPPING_KEY = "cssPostfixMapping";
    private static final String CORE_SERVICES_ENVIRONMENT_KEY = "coreServicesEnvironment";
    private static final String LIGHTBOX_CONFIG_KEY = "lightBoxConfig";
    private static final String GUEST_CONTROLLER_CONFIG_KEY = "guestControllerConfig";
    /**
     * The same "baseURL" key is looked up in both nested objects: the Lightbox one and the guest
     * controller one.
     */
    private static final String BASE_URL_KEY = "baseURL";
    private static final String CONFIG_ENVIRONMENT_KEY = "configEnvironment";
    private static final String CONTENT_ENVIRONMENT_KEY = "contentEnvironment";
    private static final String LOCALIZATION_ENVIRONMENT_KEY = "localizationEnvironment";

    private final String name;
    private final boolean debugAllowed;
    private final String cssPostfixMapping;
    private final String coreServicesEnvironment;
    private final String lightBoxBaseURL;
    private final String lightBoxConfigEnvironment;
    private final String lightBoxContentEnvironment;
    private final String lightBoxLocalizationEnvironment;
    private final String guestControllerBaseURL;

    public DIDEnvironmentInformation(JSONObject environment) {
        // With a null environment every field is still assigned. Each string comes out empty and
        // the debug flag comes out false.
        JSONObject raw = environment != null ? environment : new JSONObject();
        JSONObject lightBoxConfig = raw.optJSONObject(LIGHTBOX_CONFIG_KEY);
        // optJSONObject gives null when the key is missing or does not hold an object. The empty
        // fallback then leaves all four Lightbox fields empty instead of throwing.
        if (lightBoxConfig == null) {
            lightBoxConfig = new JSONObject();
        }
        JSONObject guestControllerConfig = raw.optJSONObject(GUEST_CONTROLLER_CONFIG_KEY);
        if (guestControllerConfig == null) {
            guestControllerConfig = new JSONObject();
        }

        // Boolean.parseBoolean returns true only for "true", ignoring case. A missing key reads as
        // "", so it gives false, and so does any other text.
        name = raw.optString(NAME_KEY);
        // The flag is written as a string ("true"/"false") in the environment JSON.
        debugAllowed = Boolean.parseBoolean(raw.optString(DEBUG_ALLOWED_KEY));
        cssPostfixMapping = raw.optString(CSS_POSTFIX_MAPPING_KEY);
        coreServicesEnvironment = raw.optString(CORE_SERVICES_ENVIRONMENT_KEY);
        // For example, {"lightBoxConfig":{"baseURL":"x"}} yields a Lightbox base URL of "x", while
        // the three Lightbox environment fields stay empty.
        lightBoxBaseURL = lightBoxConfig.optString(BASE_URL_KEY);
        lightBoxConfigEnvironment = lightBoxConfig.optString(CONFIG_ENVIRONMENT_KEY);
        lightBoxContentEnvironment = lightBoxConfig.optString(CONTENT_ENVIRONMENT_KEY);
        lightBoxLocalizationEnvironment = lightBoxConfig.optString(LOCALIZATION_ENVIRONMENT_KEY);
        guestControllerBaseURL = guestControllerConfig.optString(BASE_URL_KEY);
    }

    public String getName() {
        return name;
    }

    public boolean isDebugAllowed() {
        return debugAllowed;
    }

    public String getCssPostfixMapping() {
        return cssPostfixMapping;
    }

    public String getCoreServicesEnvironment() {
        return coreServicesEnvironment;
    }

    public String getLightBoxBaseURL() {
        return lightBoxBaseURL;
    }

    public String getLightBoxConfigEnvironment() {
        return lightBoxConfigEnvironment;
    }

    public String getLightBoxContentEnvironment() {
        return lightBoxContentEnvironment;
    }

    public String getLightBoxLocalizationEnvironment() {
        return lightBoxLocalizationEnvironment;
    }

    public String getGuestControllerBaseURL() {
        return guestControllerBaseURL;
    }
}
