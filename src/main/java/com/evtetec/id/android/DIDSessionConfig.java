/*
 * Exposes process-wide session settings as static getters and setters that read and write one
 * shared DIDSessionConfigInstance, with most calls routed through AspectJ advice before the real
 * work runs. An instrumented method builds a JoinPoint from its prebuilt static part and packs its
 * arguments and that join point into an Object array. It wraps the array in a matching
 * AroundClosure subclass and hands it to DIDInvocationCountAspect; the closure's run method
 * unpacks the array and calls the static ...Body method, which touches the shared instance.
 * loadConfig, getLBBaseUrl and getGCBaseUrl add a second layer, because their outer closure calls
 * a ...TraceBody method that wraps an inner closure in TraceAspect the same way. The static parts
 * must be built by the static initializer before any instrumented method runs, and each array's
 * element order must match the casts in its closure.
 */
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * All configuration state lives in SINGLETON_CONFIG_INSTANCE; the class itself holds only that
 * reference, the join point static parts and two string constants.
 */
public final class DIDSessionConfig {

    /**
     * Two aspect layers: DIDInvocationCountAspect receives the outer closure, whose run calls
     * loadConfigTraceBody, which hands an inner closure to TraceAspect; only that inner closure
     * reaches loadConfigBody and mergeMetaData, using the caller's Context.
     */
    @DIDTrace
    @DIDInstrumented
    public static void loadConfig(final Context context) {
        try {
            // A fresh JoinPoint for every call; this and target are null because the method is
            // static, and the context is recorded as its only argument, matching the single
            // parameter listed for ajc$tjp_0.
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, null, null, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // Order is fixed: LoadConfigClosure casts state[0] to Context and state[1] to
            // JoinPoint, so swapping these elements throws ClassCastException when the closure
            // runs.
            Object[] state = {context, thisJoinPoint};
            // The body is reached only through the closure's run method, so any change to what
            // loadConfig does belongs in loadConfigBody rather than here.
            aspect.weaveJoinPoint(new DIDSessionConfigLoadConfigClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            // Anything the advice or the body throws, checked or not, leaves this method as the
            // same Throwable object, not wrapped in another exception.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Innermost step of loadConfig, reached through LoadConfigBodyClosure; the join point
     * parameter is carried along but not read here.
     */
    static final void loadConfigBody(final Context context, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.mergeMetaData(context);
    }

    /**
     * Middle layer, called from LoadConfigClosure: it reuses the same context and the same join
     * point for TraceAspect, so both aspects see one join point object for one loadConfig call.
     */
    static final void loadConfigTraceBody(final Context context, final JoinPoint thisJoinPoint) {
        try {
            TraceAspect aspect = TraceAspect.aspectOf();
            // Same order as in loadConfig, since LoadConfigBodyClosure reads the Context from
            // state[0] and the JoinPoint from state[1].
            Object[] state = {context, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigLoadConfigBodyClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Untraced pattern shared by most accessors: only DIDInvocationCountAspect sees the call, and
     * the Object the closure yields is cast back to String.
     */
    @DIDInstrumented
    public static String getEnv() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // With no arguments the join point is the only element, which is why every no-argument
            // closure reads it from state[0].
            Object[] state = {thisJoinPoint};
            // The cast relies on the aspect returning what the closure returned; a non-String
            // result from the advice would throw ClassCastException here.
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetEnvClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getEnvBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getEnv();
    }

    /**
     * Setter pattern: the value goes in state[0] and the join point in state[1]; the closure
     * returns null, and that result is discarded.
     */
    @DIDInstrumented
    public static void setEnv(final String env) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, null, null, env);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {env, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetEnvClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setEnvBody(final String env, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setEnv(env);
    }

    /**
     * Returns whatever the shared instance holds; nothing in this class supplies a fallback when
     * no client id was set.
     */
    @DIDInstrumented
    public static String getClientId() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetClientIdClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getClientIdBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getClientId();
    }

    /**
     * The String is passed on as given; no null or empty check happens in this class, so any such
     * rule is up to the instance's setClientId.
     */
    @DIDInstrumented
    public static void setClientId(String clientId) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, null, null, clientId);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {clientId, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetClientIdClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setClientIdBody(String clientId, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setClientId(clientId);
    }

    /**
     * Reads the override URL stored by setCssOverrideUrl on the shared instance.
     */
    @DIDInstrumented
    public static String getCssOverrideUrl() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetCssOverrideUrlClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getCssOverrideUrlBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCssOverrideUrl();
    }

    /**
     * No URL validation here; the raw string travels through the aspect to the instance unchanged.
     */
    @DIDInstrumented
    public static void setCssOverrideUrl(String cssOverride) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, null, null, cssOverride);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {cssOverride, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetCssOverrideUrlClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setCssOverrideUrlBody(String cssOverride, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCssOverrideUrl(cssOverride);
    }

    /**
     * Returns the stored preference, not DEFAULT_LANG_PREF; this class never falls back to the
     * default by itself.
     */
    @DIDInstrumented
    public static String getLanguagePreference() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetLanguagePreferenceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getLanguagePreferenceBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getLanguagePreference();
    }

    /**
     * Goes through the aspect like the other accessors, but its body never reads the shared
     * instance: getDefaultLanguagePreferenceBody returns DEFAULT_LANG_PREF, "en-US", whatever
     * setLanguagePreference stored.
     */
    @DIDInstrumented
    public static String getDefaultLanguagePreference() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetDefaultLanguagePreferenceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getDefaultLanguagePreferenceBody(final JoinPoint thisJoinPoint) {
        return DEFAULT_LANG_PREF;
    }

    /**
     * Changing the stored preference has no effect on getDefaultLanguagePreference, which reads
     * only the constant.
     */
    @DIDInstrumented
    public static void setLanguagePreference(String langPref) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_9, null, null, langPref);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {langPref, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetLanguagePreferenceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setLanguagePreferenceBody(String langPref, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setLanguagePreference(langPref);
    }

    /**
     * Mirrors getLanguagePreference for the country value, with no default counterpart in this
     * class.
     */
    @DIDInstrumented
    public static String getCountryPreference() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_10, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetCountryPreferenceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getCountryPreferenceBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCountryPreference();
    }

    /**
     * Stored on the shared instance as given, with no format check here.
     */
    @DIDInstrumented
    public static void setCountryPreference(String countryPref) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_11, null, null, countryPref);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {countryPref, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetCountryPreferenceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setCountryPreferenceBody(String countryPref, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCountryPreference(countryPref);
    }

    /**
     * Still routed through the aspect like the rest; no unboxing happens in this class, so a null
     * from the instance is not turned into false here.
     */
    @Deprecated
    @DIDInstrumented
    public static Boolean getDebug() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigGetDebugClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final Boolean getDebugBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getDebug();
    }

    /**
     * Takes a Boolean object, so null can be passed on to the instance's setDebug.
     */
    @Deprecated
    @DIDInstrumented
    public static void setDebug(Boolean debug) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_13, null, null, debug);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {debug, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetDebugClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setDebugBody(Boolean debug, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setDebug(debug);
    }

    /**
     * Returns a Boolean object; a caller that unboxes it gets NullPointerException if null comes
     * back.
     */
    @DIDInstrumented
    public static Boolean isStatusBarHidden() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_14, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigIsStatusBarHiddenClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final Boolean isStatusBarHiddenBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.isStatusBarHidden();
    }

    /**
     * Boolean object, unlike the primitive parameter of setShowSSOWelcomeView, so null passes
     * through untouched to the instance.
     */
    @DIDInstrumented
    public static void setStatusBarHidden(Boolean hideStatusBar) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_15, null, null, hideStatusBar);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {hideStatusBar, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetStatusBarHiddenClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setStatusBarHiddenBody(Boolean hideStatusBar, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setStatusBarHidden(hideStatusBar);
    }

    /**
     * Public getter paired with a package-private setter, so code outside this package can read
     * this value through this class but not set it.
     */
    @DIDInstrumented
    public static Boolean getDoNotDisturb() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_16, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigGetDoNotDisturbClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final Boolean getDoNotDisturbBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getDoNotDisturb();
    }

    /**
     * Package-private, unlike getDoNotDisturb; its static part ajc$tjp_17 records modifiers "8"
     * rather than "9" to match, and the two must change together.
     */
    @DIDInstrumented
    static void setDoNotDisturb(Boolean doNotDisturb) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_17, null, null, doNotDisturb);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {doNotDisturb, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetDoNotDisturbClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setDoNotDisturbBody(Boolean doNotDisturb, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setDoNotDisturb(doNotDisturb);
    }

    /**
     * A derived flag rather than a stored one: it only reflects whether a can-use-site request is
     * present, as computed in getCanUseSiteBody.
     */
    @DIDInstrumented
    public static Boolean getCanUseSite() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_18, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfigGetCanUseSiteClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * TRUE exactly when the instance's getCanUseSiteRequest returns null; any non-null DIDRequest
     * gives FALSE, with the comparison result boxed to Boolean.
     */
    static final Boolean getCanUseSiteBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCanUseSiteRequest() == null;
    }

    /**
     * Package-private; whether the request given here is null or not is what getCanUseSite reports
     * to callers.
     */
    @DIDInstrumented
    static void setCanUseSiteRequest(DIDRequest canUseSiteRequest) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_19, null, null, canUseSiteRequest);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {canUseSiteRequest, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetCanUseSiteRequestClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setCanUseSiteRequestBody(DIDRequest canUseSiteRequest, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCanUseSiteRequest(canUseSiteRequest);
    }

    /**
     * Package-private read of the stored request, which may be null, as getCanUseSiteBody's check
     * shows.
     */
    @DIDInstrumented
    static DIDRequest getCanUseSiteRequest() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_20, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (DIDRequest) aspect.weaveJoinPoint(new DIDSessionConfigGetCanUseSiteRequestClosure(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final DIDRequest getCanUseSiteRequestBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCanUseSiteRequest();
    }

    /**
     * Read-only from this class: no matching setter exists here, so the value is whatever the
     * shared instance holds.
     */
    @DIDInstrumented
    public static String getCoreServicesEnv() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_21, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetCoreServicesEnvClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getCoreServicesEnvBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCoreServicesEnv();
    }

    /**
     * Traced like loadConfig: the outer closure calls getLBBaseUrlTraceBody, whose inner closure
     * calls getLBBaseUrlBody, and the String passes back out through both aspects and both casts.
     */
    @DIDTrace
    @DIDInstrumented
    public static String getLBBaseUrl() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_22, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetLBBaseUrlClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getLBBaseUrlBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getLightBoxBaseUrl();
    }

    /**
     * Middle layer for getLBBaseUrl; reuses the outer join point and returns what TraceAspect's
     * weaveJoinPoint returns, cast to String.
     */
    static final String getLBBaseUrlTraceBody(final JoinPoint thisJoinPoint) {
        try {
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetLBBaseUrlBodyClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same two-layer path as getLBBaseUrl, ending in getGCBaseUrlBody.
     */
    @DIDTrace
    @DIDInstrumented
    public static String getGCBaseUrl() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_23, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetGCBaseUrlClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getGCBaseUrlBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getGuestControllerBaseUrl();
    }

    /**
     * Middle layer for getGCBaseUrl; the inner GetGCBaseUrlBodyClosure is the one that finally
     * reads the instance.
     */
    static final String getGCBaseUrlTraceBody(final JoinPoint thisJoinPoint) {
        try {
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetGCBaseUrlBodyClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stored as given, with no transformation in this class.
     */
    @DIDInstrumented
    public static void setSSONamespace(String ssoNamespace) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_24, null, null, ssoNamespace);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {ssoNamespace, thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetSSONamespaceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setSSONamespaceBody(String ssoNamespace, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setSSONamespace(ssoNamespace);
    }

    /**
     * Returns the namespace last handed to the instance's setSSONamespace.
     */
    @DIDInstrumented
    public static String getSSONamespace() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_25, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfigGetSSONamespaceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getSSONamespaceBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getSSONamespace();
    }

    /**
     * The only primitive parameter in the class: the boolean is boxed with
     * Conversions.booleanObject both for the join point argument and for state[0], and
     * SetShowSSOWelcomeViewClosure unboxes it with Conversions.booleanValue before calling the
     * body.
     */
    @DIDInstrumented
    public static void setShowSSOWelcomeView(boolean showSSOWelcomeView) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_26, null, null, Conversions.booleanObject(showSSOWelcomeView));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {Conversions.booleanObject(showSSOWelcomeView), thisJoinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfigSetShowSSOWelcomeViewClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setShowSSOWelcomeViewBody(boolean showSSOWelcomeView, final JoinPoint thisJoinPoint) {
        SINGLETON_CONFIG_INSTANCE.setShowSSOWelcomeView(showSSOWelcomeView);
    }

    /**
     * Reverse of the setter: the closure boxes the body's boolean and this method unboxes the
     * Object the aspect returns, for example false becomes Boolean.FALSE and then false again.
     */
    @DIDInstrumented
    public static boolean getShowSSOWelcomeView() {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_27, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {thisJoinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDSessionConfigGetShowSSOWelcomeViewClosure(state)
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final boolean getShowSSOWelcomeViewBody(final JoinPoint thisJoinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getShowSSOWelcomeView();
    }

    /**
     * Not instrumented: it writes straight to the shared instance with no join point or aspect. A
     * null logLevel throws NullPointerException at getValue() before the instance is touched, and
     * the instance receives getValue() rather than the DIDLogLevel object.
     */
    public static void setLogLevel(final DIDLogLevel logLevel) {
        SINGLETON_CONFIG_INSTANCE.setLogLevel(logLevel.getValue());
    }

    /**
     * Also bypasses the aspects; it returns the DIDLogLevel the instance gives back from the value
     * setLogLevel stored.
     */
    public static DIDLogLevel getLogLevel() {
        return SINGLETON_CONFIG_INSTANCE.getLogLevel();
    }

    /*
        Rethrows any throwable from the woven advice without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets a
        // checked Throwable escape undeclared, and since the cast is erased the original object is
        // thrown as is. The method never returns; its RuntimeException return type only lets
        // callers write throw sneakyThrow(t) so the catch block needs no return statement.
        throw (T) thrown;
    }

    /**
     * One instance shared by every static method here. It is declared above the static block, so
     * it already exists when that block runs.
     */
    private static final DIDSessionConfigInstance SINGLETON_CONFIG_INSTANCE = new DIDSessionConfigInstance();
    /**
     * Static parts describing each instrumented method, matched by the suffix used in that
     * method's makeJP call, and null until ajc$preClinit fills them. The = null initializers run
     * in textual order, so the static block must stay below these declarations or they would reset
     * the built parts to null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19 = null;
    /**
     * Declarations are in text order of the names, so ajc$tjp_2 follows ajc$tjp_19; which method
     * each one belongs to is fixed by ajc$preClinit, not by this order.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_26 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_27 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9 = null;

    /*
        Load join points for use in this class.
     */
    static {
        // Runs once during class initialization, after SINGLETON_CONFIG_INSTANCE and the null
        // initializers above; it has to finish before any makeJP call reads a static part.
        ajc$preClinit();
    }

    /**
     * DEFAULT_LANG_PREF is the value getDefaultLanguagePreference hands out; as a constant String
     * it is available even though it is declared after the static block.
     */
    private static final java.lang.String TAG = com.evtetec.id.android.DIDSessionConfig.class.getSimpleName();	private static final java.lang.String DEFAULT_LANG_PREF = "en-US";
    /**
     * Builds one method-execution static part per instrumented method from a single Factory tied
     * to this class. In each makeMethodSig call the arguments are modifiers, name, declaring type,
     * parameter types, parameter names, exceptions and return type. Modifiers are
     * java.lang.reflect.Modifier bits written as text, so "9" is public static (1 + 8) and "8" is
     * plain static.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDSessionConfig.java", DIDSessionConfig.class);
        // The parameter type and name recorded here must match loadConfig's real signature;
        // renaming the method or its parameter means editing this entry too.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "loadConfig", "com.evtetec.id.android.DIDSessionConfig", "android.content.Context", "context", "", "void"), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getEnv", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 25);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCountryPreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 74);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setCountryPreference", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "countryPref", "", "void"), 79);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDebug", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDebug", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "debug", "", "void"), 91);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isStatusBarHidden", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 96);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setStatusBarHidden", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "hideStatusBar", "", "void"), 101);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDoNotDisturb", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 114);
        // "8" because setDoNotDisturb is package-private; setCanUseSiteRequest and
        // getCanUseSiteRequest below use "8" for the same reason.
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "setDoNotDisturb", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "doNotDisturb", "", "void"), 127);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCanUseSite", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 135);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "setCanUseSiteRequest", "com.evtetec.id.android.DIDSessionConfig", "com.evtetec.id.android.DIDRequest", "canUseSiteRequest", "", "void"), 140);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setEnv", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "env", "", "void"), 30);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "getCanUseSiteRequest", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "com.evtetec.id.android.DIDRequest"), 145);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCoreServicesEnv", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 150);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getLBBaseUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 160);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getGCBaseUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 170);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setSSONamespace", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "ssoNamespace", "", "void"), 175);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSSONamespace", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 180);
        // Recorded as primitive boolean, not java.lang.Boolean, matching the parameter of
        // setShowSSOWelcomeView.
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setShowSSOWelcomeView", "com.evtetec.id.android.DIDSessionConfig", "boolean", "showSSOWelcomeView", "", "void"), 185);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getShowSSOWelcomeView", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "boolean"), 190);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getClientId", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 35);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setClientId", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "clientId", "", "void"), 40);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCssOverrideUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 45);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setCssOverrideUrl", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "cssOverride", "", "void"), 50);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 55);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDefaultLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 60);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "langPref", "", "void"), 69);
    }
}
