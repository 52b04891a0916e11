/*
 * Holds session settings (environment, client ID, language, CSS override, country, SSO namespace,
 * status bar, do-not-disturb, welcome view, log level) taken from the application's manifest
 * meta-data, from constructor arguments, or from chained setters that return this. mergeMetaData
 * later fills only fields still null or empty, so explicitly set values win over meta-data. The
 * two URL builders check env and clientId, look up the cached per-environment table by env, and
 * assemble Lightbox and guest controller URLs. Four methods run through aspects: each public
 * wrapper builds a join point and hands its aspect a closure that calls the matching static body
 * method.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Session configuration, read from the application's meta-data or set directly.
 */
@DIDInternalElement
public class DIDSessionConfigInstance {
    
    /**
     * Accepted did_env values; validateEnv compares against these six after lower-casing, and the
     * URL builders use the same string as the key into ENVIRONMENT_CONFIGURATIONS.
     */
    public static final String ENV_PROD = "prod";
    public static final String ENV_STG = "stg";
    public static final String ENV_STG_DARK = "stg.dark";
    public static final String ENV_DEV = "dev";
    public static final String ENV_QA = "qa";
    public static final String ENV_PROD_DARK = "dark";

    /**
     * Path segments placed after the base URL: GC_VERSION gives guest controller paths of the form
     * jgc/v6/client/..., and LANDING_VERSION starts the Lightbox path.
     */
    private static final String GC_VERSION = "v6";
    private static final String LANDING_VERSION = "v2";

    // Meta-data keys and defaults
    static final String DEBUG_KEY = "did_debug"; // Deprecated
    /**
     * Keys read from the application meta-data Bundle by the Context constructor and by
     * mergeMetaData.
     */
    static final String LOG_LEVEL = "did_log_level";
    static final String ENV_KEY = "did_env";
    static final String CLIENT_ID_KEY = "did_client_id";
    static final String LANGUAGE_PREFERENCE_KEY = "did_lang_pref";
    /**
     * Fallback language, stored whenever an empty or null preference is given; it also matches
     * validateLanguagePreference's pattern.
     */
    static final String DEFAULT_LANG_PREF = "en-US";
    static final String CSS_OVERRIDE_URL_KEY = "did_css_override_url";
    static final String COUNTRY_PREFERENCE_KEY = "did_country_pref";
    static final String SSO_NAMESPACE_KEY = "did_sso_namespace";
    static final String SHOW_SSO_WELCOME_VIEW_KEY = "did_show_sso_welcome_view";

    static final String HIDE_STATUS_BAR_KEY = "did_hide_status_bar";
    static final String DO_NOT_DISTURB_KEY = "did_do_not_disturb";

    private static final String META_DATA_MISSING_MESSAGE = "No meta-data was found in the AndroidManifest.xml file.";

    // Static join point descriptors for the woven methods.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    private static final String TAG = DIDSessionConfigInstance.class.getSimpleName();

    /** Environment information for the various web environments. */
    private static final Map<String, DIDEnvironmentInformation> ENVIRONMENT_CONFIGURATIONS;

    //region Fields

    private String env;
    private String clientId;
    /**
     * These initializers give the Context and argument constructors their defaults (en-US, false,
     * false, true); the no-argument constructor resets them to null so that mergeMetaData treats
     * them as unset.
     */
    private String languagePreference = DEFAULT_LANG_PREF;
    private String cssOverrideUrl;
    private String countryPreference;
    private String ssoNamespace = null;
    private Boolean statusBarHidden = false;
    private Boolean doNotDisturb = false;
    private Boolean showSSOWelcomeView = true;
    private DIDRequest canUseSiteRequest;
    /**
     * Null means unset: getLogLevel then answers with DIDLogLevel's default, and mergeMetaData
     * will still fill it.
     */
    private DIDLogLevel logLevel = null;

    //endregion Fields

    //region Initialization Blocks

    static {
        // Runs first so the join point descriptors exist before any instrumented method can be
        // called.
        ajc$preClinit();
        // Load static values for all environments and cache them.
        ENVIRONMENT_CONFIGURATIONS = DIDSessionConfigUtils.loadEnvironments();
    }

    private static void ajc$preClinit() {
        // Each descriptor records a method-execution join point with the modifier as a string ("1"
        // public, "4" protected), the method name, the declaring type, empty parameter lists and
        // the return type.
        Factory factory = new Factory("DIDSessionConfigInstance.java", DIDSessionConfigInstance.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDebug", "com.evtetec.id.android.DIDSessionConfigInstance", "", "", "",
                "java.lang.Boolean"), 203);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isStatusBarHidden", "com.evtetec.id.android.DIDSessionConfigInstance", "",
                "", "", "java.lang.Boolean"), 214);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getLightBoxBaseUrl", "com.evtetec.id.android.DIDSessionConfigInstance", "",
                "", "", "java.lang.String"), 289);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getGuestControllerBaseUrl",
                "com.evtetec.id.android.DIDSessionConfigInstance", "", "", "", "java.lang.String"), 330);
    }

    //endregion Initialization Blocks

    //region Construction

    protected DIDSessionConfigInstance() {
        // Nulls mark every optional setting as unset for a later mergeMetaData call; the getters
        // still substitute defaults for language, status bar, do-not-disturb, welcome view and log
        // level.
        languagePreference = null;
        statusBarHidden = null;
        doNotDisturb = null;
        ssoNamespace = null;
        showSSOWelcomeView = null;
        logLevel = null;
    }

    protected DIDSessionConfigInstance(final Context context) {
        // With no meta-data the object keeps its field defaults and env and clientId stay null, so
        // both URL builders will then throw DIDException.
        Bundle metaData = DIDSessionConfigUtils.getApplicationMetaData(context.getApplicationContext());
        if (metaData == null) {
            DIDLogger.d(TAG, META_DATA_MISSING_MESSAGE);
            return;
        }

        // Bundle.getString returns null for a missing key, which setEnv ignores and setClientId
        // stores; an unrecognised did_env throws DIDException and aborts construction.
        setEnv(metaData.getString(ENV_KEY));
        setClientId(metaData.getString(CLIENT_ID_KEY));
        setLanguagePreference(metaData.getString(LANGUAGE_PREFERENCE_KEY));
        setCssOverrideUrl(metaData.getString(CSS_OVERRIDE_URL_KEY));
        setCountryPreference(metaData.getString(COUNTRY_PREFERENCE_KEY));
        // Missing boolean keys read as false, except the welcome view, which defaults to true;
        // setDebug only logs a deprecation warning and stores nothing.
        setDebug(metaData.getBoolean(DEBUG_KEY));
        setStatusBarHidden(metaData.getBoolean(HIDE_STATUS_BAR_KEY));
        setDoNotDisturb(metaData.getBoolean(DO_NOT_DISTURB_KEY));
        setSSONamespace(metaData.getString(SSO_NAMESPACE_KEY));
        setShowSSOWelcomeView(metaData.getBoolean(SHOW_SSO_WELCOME_VIEW_KEY, true));
        // A missing log level key yields the default level's integer, which setLogLevel converts
        // back to a DIDLogLevel.
        setLogLevel(metaData.getInt(LOG_LEVEL, DIDLogLevel.getDefaultLogLevel().getValue()));
    }

    /**
     * Field initializers still apply here, and a null or empty langPref becomes en-US.
     */
    protected DIDSessionConfigInstance(final String env, final String clientId, final String langPref) {
        setEnv(env);
        setClientId(clientId);
        setLanguagePreference(langPref);
    }

    protected DIDSessionConfigInstance(final String env, final String clientId, final String langPref, final String cssOverrideUrl) {
        this(env, clientId, langPref);
        setCssOverrideUrl(cssOverrideUrl);
    }

    //endregion Construction

    //region Accessors and Mutators

    protected DIDSessionConfigInstance setEnv(final String env) {
        // A null env is ignored and the previous value kept. Locale.US keeps lower-casing
        // independent of the device locale. Example: "STG.Dark" becomes "stg.dark" and is stored;
        // "beta" throws DIDException listing the six accepted values.
        if (env != null) {
            final String lowercaseEnv = env.toLowerCase(Locale.US);
            if (!validateEnv(lowercaseEnv)) {
                throw new DIDException("did_env was improperly configured: found '" + lowercaseEnv + "'," +
                        " expected one of: " + ENV_PROD + ", " + ENV_PROD_DARK + ", " + ENV_STG + ", " +
                        ENV_STG_DARK + ", " + ENV_QA + ", " + ENV_DEV);
            }

            this.env = lowercaseEnv;
        }

        return this;
    }

    protected String getEnv() {
        return env;
    }

    protected DIDSessionConfigInstance setClientId(final String clientId) {
        // Stored upper-cased, so "abc.def" becomes "ABC.DEF"; null clears the value.
        this.clientId = (clientId != null) ? clientId.toUpperCase(Locale.US) : null;

        return this;
    }

    protected String getClientId() {
        return clientId;
    }

    protected DIDSessionConfigInstance setLanguagePreference(final String languagePreference) {
        /*
         * We always want to display a language, so if we were passed an empty string
         * or a null value, default to en-US
         */
        if (!DIDUtils.isNullOrEmpty(languagePreference)) {
            // Only tags shaped like "fr-CA" are stored; "fr" or "fr_ca" logs a warning and leaves
            // the current value untouched, which can still be null after the no-argument
            // constructor.
            if (validateLanguagePreference(languagePreference)) {
                this.languagePreference = languagePreference;
            } else {
                DIDLogger.w(TAG, "Language preference invalid format");
            }
        } else {
            this.languagePreference = DEFAULT_LANG_PREF;
        }

        return this;
    }

    protected String getLanguagePreference() {
        /*
        Return en-US instead of a null value if there was no language preference set
         */
        if (DIDUtils.isNullOrEmpty(languagePreference))
        {
            // Writes the default back into the field, so after this call mergeMetaData no longer
            // treats the language as unset.
            languagePreference = DEFAULT_LANG_PREF;
        }

        return languagePreference;
    }

    protected DIDSessionConfigInstance setCssOverrideUrl(final String cssOverrideUrl) {
        this.cssOverrideUrl = cssOverrideUrl;

        return this;
    }

    protected String getCssOverrideUrl() {
        return cssOverrideUrl;
    }

    protected DIDSessionConfigInstance setCountryPreference(final String countryPreference) {
        this.countryPreference = countryPreference;

        return this;
    }

    protected String getCountryPreference() {
        return countryPreference;
    }

    protected DIDSessionConfigInstance setDebug(final Boolean debug) {
        // The argument is discarded; nothing on the instance changes.
        DIDLogger.w(TAG, "Deprecated method. Use setLogLevel instead");
        return this;
    }

    /**
     * Body run by AjcClosure1 inside the aspect; it logs a deprecation warning and returns false
     * whatever the configuration.
     */
    static final Boolean getDebug_aroundBody0(final DIDSessionConfigInstance instance, final JoinPoint point) {
        DIDLogger.w(TAG, "Deprecated method. Use getLogLevel instead");
        return false;
    }

    @DIDInstrumented
    public Boolean getDebug() {
        // Builds a join point for this call and gives DIDInvocationCountAspect a closure carrying
        // {this, point}; the advice decides when the closure runs the body. Any Throwable from
        // advice or body is rethrown unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigInstance$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DIDSessionConfigInstance setStatusBarHidden(final Boolean statusBarHidden) {
        // Null is accepted and means unset: isStatusBarHidden then reports false and mergeMetaData
        // will fill it.
        this.statusBarHidden = statusBarHidden;

        return this;
    }

    /**
     * Body behind isStatusBarHidden: a null flag reads as false without changing the field.
     */
    static final Boolean isStatusBarHidden_aroundBody2(final DIDSessionConfigInstance instance, final JoinPoint point) {
        if (instance.statusBarHidden == null) {
            return false;
        } else {
            return instance.statusBarHidden;
        }
    }

    @DIDInstrumented
    public Boolean isStatusBarHidden() {
        // Same join point and closure pattern as getDebug, with AjcClosure3 calling
        // isStatusBarHidden_aroundBody2.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigInstance$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    DIDSessionConfigInstance setDoNotDisturb(final Boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;

        return this;
    }

    protected Boolean getDoNotDisturb() {
        // Unlike isStatusBarHidden, this stores false into the field, so a later mergeMetaData no
        // longer fills do-not-disturb from meta-data.
        if (doNotDisturb == null) {
            doNotDisturb = false;
        }

        return doNotDisturb;
    }

    protected DIDSessionConfigInstance setCanUseSiteRequest(final DIDRequest request) {
        this.canUseSiteRequest = request;

        return this;
    }

    protected DIDRequest getCanUseSiteRequest() {
        return canUseSiteRequest;
    }

    protected DIDSessionConfigInstance mergeMetaData(final Context context) {
        // Only settings still unset are filled, so values from constructor arguments or setters
        // take precedence. Example: after the no-argument constructor and setEnv("qa"), env stays
        // "qa" while clientId, language and the rest come from meta-data.
        Bundle metaData = DIDSessionConfigUtils.getApplicationMetaData(context.getApplicationContext());
        if (metaData == null) {
            DIDLogger.d(TAG, META_DATA_MISSING_MESSAGE);
            return this;
        }

        // The string fields count empty as unset, while the Boolean fields, the SSO namespace and
        // the log level are checked for null only.
        if (DIDUtils.isNullOrEmpty(env)) {
            // An invalid did_env throws DIDException here, leaving every later field unmerged.
            setEnv(metaData.getString(ENV_KEY));
        }
        if (DIDUtils.isNullOrEmpty(clientId)) {
            setClientId(metaData.getString(CLIENT_ID_KEY));
        }
        if (DIDUtils.isNullOrEmpty(languagePreference))
        {
            // If the meta-data language is absent this stores en-US; if malformed, the warning is
            // logged and the field stays null.
            setLanguagePreference(metaData.getString(LANGUAGE_PREFERENCE_KEY));
        }
        if (DIDUtils.isNullOrEmpty(cssOverrideUrl))
        {
            setCssOverrideUrl(metaData.getString(CSS_OVERRIDE_URL_KEY));
        }
        if (DIDUtils.isNullOrEmpty(countryPreference))
        {
            setCountryPreference(metaData.getString(COUNTRY_PREFERENCE_KEY));
        }
        if (this.statusBarHidden == null) {
            setStatusBarHidden(metaData.getBoolean(HIDE_STATUS_BAR_KEY));
        }
        if (this.doNotDisturb == null) {
            setDoNotDisturb(metaData.getBoolean(DO_NOT_DISTURB_KEY));
        }
        if (ssoNamespace == null) {
            setSSONamespace(metaData.getString(SSO_NAMESPACE_KEY));
        }
        if (showSSOWelcomeView == null) {
            setShowSSOWelcomeView(metaData.getBoolean(SHOW_SSO_WELCOME_VIEW_KEY, true));
        }
        if (logLevel == null) {
            setLogLevel(metaData.getInt(LOG_LEVEL, DIDLogLevel.getDefaultLogLevel().getValue()));
        }

        return this;
    }

    /**
     * validateConfigs throws DIDException before any lookup if env or clientId is null or empty.
     * Example: clientId "ABC", language "fr-CA" gives the environment's Lightbox base URL, then
     * /v2/ABC-<core services env>/fr-CA, then the client, include, config, content, l10n, ui and
     * version query parameters.
     */
    static final String getLightBoxBaseUrl_aroundBody4(final DIDSessionConfigInstance instance, final JoinPoint point) {
        // Ensure that all of our required environment variables are set.
        instance.validateConfigs();

        // Get environment information.
        DIDEnvironmentInformation environmentInformation = ENVIRONMENT_CONFIGURATIONS.get(instance.env);

        // Build Lightbox batch call URI.
        Uri.Builder uriBuilder = Uri.parse(environmentInformation.getLightBoxBaseURL()).buildUpon()
                .appendPath(LANDING_VERSION)
                .appendPath(instance.clientId + "-" + environmentInformation.getCoreServicesEnvironment())
                .appendPath(DIDUtils.isNullOrEmpty(instance.languagePreference) ? DEFAULT_LANG_PREF : instance.languagePreference)
                .appendQueryParameter("client", "android")
                .appendQueryParameter("include", "l10n,config,html,js")
                .appendQueryParameter("config", environmentInformation.getLightBoxConfigEnvironment())
                .appendQueryParameter("content", environmentInformation.getLightBoxContentEnvironment())
                .appendQueryParameter("l10n", environmentInformation.getLightBoxLocalizationEnvironment())
                .appendQueryParameter("ui", "mobile")
                .appendQueryParameter("version", "3.24.2");

        // cssOverride is added only for a non-empty override URL; Uri.Builder encodes it as a
        // query value.
        if (!DIDUtils.isNullOrEmpty(instance.cssOverrideUrl)) {
            uriBuilder.appendQueryParameter("cssOverride", instance.cssOverrideUrl);
        }

        // Age band and detected country are added only when the guest singleton has both a guest
        // and a profile, and each only if the profile holds that value.
        if (DIDGuest.getInstance().hasGuest() && DIDGuest.getInstance().hasProfile()) {
            DIDProfile profile = DIDGuest.getInstance().getProfile();
            if (profile.hasAgeBand()) {
                uriBuilder.appendQueryParameter("ageBand", profile.getAgeBand());
            }

            if (profile.hasCountryCodeDetected()) {
                uriBuilder.appendQueryParameter("countryCode", profile.getCountryCodeDetected());
            }
        }

        return uriBuilder.toString();
    }

    /**
     * Returns the Lightbox server batch call URL for the given environment.
     */
    @DIDTrace
    protected String getLightBoxBaseUrl() {
        // Same pattern as getDebug but through TraceAspect, with AjcClosure5 calling
        // getLightBoxBaseUrl_aroundBody4; a validation DIDException reaches the caller unchanged.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigInstance$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: env "dev" and clientId "ABC" produce the dev guest controller base URL followed by
     * /jgc/v6/client/ABC-<core services env for dev>.
     */
    static final String getGuestControllerBaseUrl_aroundBody6(final DIDSessionConfigInstance instance, final JoinPoint point) {
        // Ensure that all of our required environment variables are set.
        instance.validateConfigs();

        // Get environment information.
        DIDEnvironmentInformation environmentInformation = ENVIRONMENT_CONFIGURATIONS.get(instance.env);

        // Build guest controller URI.
        Uri.Builder uriBuilder = Uri.parse(environmentInformation.getGuestControllerBaseURL()).buildUpon()
                .appendPath("jgc")
                .appendPath(GC_VERSION)
                .appendPath("client")
                .appendPath(instance.clientId + "-" + environmentInformation.getCoreServicesEnvironment());

        return uriBuilder.toString();
    }

    /**
     * Returns the guest controller base URL for the given environment.
     */
    @DIDTrace
    protected String getGuestControllerBaseUrl() {
        // Same TraceAspect pattern, with AjcClosure7 calling
        // getGuestControllerBaseUrl_aroundBody6.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigInstance$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks if all of the required configuration values are set.
     *
     * @throws DIDException
     */
    private void validateConfigs() {
        // Check Environment.
        validateConfig(ENV_KEY, env);

        // Client ID
        validateConfig(CLIENT_ID_KEY, clientId);
    }

    /**
     * Checks if the given configuration value is set.
     *
     * @param name  Name of config key.
     * @param value Value to check.
     */
    private static void validateConfig(final String name, final String value) {
        // The message tells the two cases apart, e.g. "did_client_id was improperly configured:
        // found null".
        if (DIDUtils.isNullOrEmpty(value)) {
            throw new DIDException(name + " was improperly configured: " + (value == null ? "found null" : "found zero-length"));
        }
    }

    /**
     * @return The Core Services environment to be used in conjunction with this instance.
     */
    protected String getCoreServicesEnv() {
        // Reads the same table entry the URL builders use, keyed by the stored lower-case env.
        return ENVIRONMENT_CONFIGURATIONS.get(env).getCoreServicesEnvironment();
    }

    protected DIDSessionConfigInstance setSSONamespace(final String ssoNamespace) {
        this.ssoNamespace = ssoNamespace;

        return this;
    }

    protected String getSSONamespace() {
        return ssoNamespace;
    }

    protected DIDSessionConfigInstance setShowSSOWelcomeView(final Boolean showSSOWelcomeView) {
        this.showSSOWelcomeView = showSSOWelcomeView;

        return this;
    }

    protected Boolean getShowSSOWelcomeView() {
        // Writes true into the field, so the welcome view is shown by default and mergeMetaData
        // will no longer fill it.
        if (showSSOWelcomeView == null) {
            showSSOWelcomeView = true;
        }

        return showSSOWelcomeView;
    }

    protected DIDSessionConfigInstance setLogLevel(final int logLevel) {
        // Converts the integer through DIDLogLevel.getLevel; callers reading meta-data pass the
        // default level's value when the key is missing.
        this.logLevel = DIDLogLevel.getLevel(logLevel);

        return this;
    }

    protected DIDLogLevel getLogLevel() {
        // Unlike the other defaulting getters, this leaves the field null, so mergeMetaData can
        // still fill the log level afterwards.
        if (logLevel == null) {
            return DIDLogLevel.getDefaultLogLevel();
        } else {
            return logLevel;
        }
    }

    //endregion Accessors and Mutators

    //region Helpers

    private boolean validateEnv(final String env) {
        // Receives an already lower-cased string and compares exactly, so surrounding spaces are
        // rejected.
        return env.equals(ENV_PROD) ||
                env.equals(ENV_PROD_DARK) ||
                env.equals(ENV_STG) ||
                env.equals(ENV_STG_DARK) ||
                env.equals(ENV_QA) ||
                env.equals(ENV_DEV);
    }

    private boolean validateLanguagePreference(final String languagePreference) {
        // Requires exactly two lower-case letters, a hyphen and two upper-case letters: "en-US"
        // passes, while "EN-us", "en" and "es-419" fail.
        return languagePreference.matches("^[a-z]{2}-[A-Z]{2}$");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow(...), and the method never returns
        // normally.
        throw (T) thrown;
    }

    //endregion Helpers
}
