package com.evtetec.id.android.external;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Maps namespaces to request codes and reports which external sign-in providers are usable at
 * runtime.
 */
@DIDInternalElement
public class DIDExternalUtils {
    
    /**
     * Namespaces are matched without regard to case in getRequestCodeBody, so "am-google" also
     * maps to 769.
     */
    static final String GOOGLE_NAMESPACE = "AM-GOOGLE";
    static final String FACEBOOK_NAMESPACE = "AM-FACEBOOK";
    
    public static final String EXTERNAL_LOGIN_SUPPORTED_PARAM = "socialLoginSupported";
    
    /**
     * Gets a list of all supported external services. This ensures that the required libraries
     * for the external service are found in the users code.
     * @param context Context to use.
     * @return The namespaces of the available externals, or null if there are none.
     */
    @SuppressWarnings("unchecked")
    @DIDInternalElement
    public static List<String> getSupportedExternals(Context context) {
        try {
            // The cast is unchecked; getSupportedExternalsBody only ever adds the namespace
            // strings returned by the externals.
            return (List<String>) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new GetSupportedExternalsClosure(new Object[] { context, Factory
                            .makeJP(getSupportedExternalsJoinPoint, null, null, context) }).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static JoinPoint.StaticPart getSupportedExternalsJoinPoint;
    
    // join points for the invocation count aspect
    static {
        initJoinPoints();
    }
    
    /**
     * Gets a list of all supported external services. This ensures that the required libraries
     * for the external service are found in the users code.
     * @param context Context to use.
     * @return The namespaces of the available externals, or null if there are none.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final List getSupportedExternalsBody(Context context, JoinPoint tjp) {
        // Google is probed before Facebook, so when both are available the list, and the query
        // built from it, keeps that order.
        List supportedExternals = new ArrayList();
        
        // Null when the Google provider class is absent or cannot be instantiated, so that
        // provider is left out.
        DIDExternal external = DIDExternalFactory.createExternal(769);
        if(external != null) {
            // The context must be set before isAvailable, which may need it to check availability.
            external.setContext(context);
            if(external.isAvailable()) {
                supportedExternals.add(external.getNamespace());
            }
        }
        
        external = DIDExternalFactory.createExternal(768);
        if(external != null) {
            external.setContext(context);
            if(external.isAvailable()) {
                supportedExternals.add(external.getNamespace());
            }
        }
        
        // An empty result becomes null, so callers must treat null as having no providers rather
        // than expecting an empty list.
        if(supportedExternals.size() > 0) {
            return supportedExternals;
        }
        
        return null;
    }
    
    /**
     * Gets a joined string list of namespaces of all supported external services. This ensures that the 
     * required libraries for the external service are found in the users code.
     * @param context Context to use.
     * @return A query parameter string with a comma delimited list of all supported namespaces.
     */
    @DIDInternalElement
    public static String getSupportedExternalsQuery(Context context) {
        try {
            return (String) DIDInvocationCountAspect.aspectOf()
                    .weaveJoinPoint(new GetSupportedExternalsQueryClosure(new Object[] { context, Factory
                            .makeJP(getSupportedExternalsQueryJoinPoint, null, null, context) }).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static JoinPoint.StaticPart getSupportedExternalsQueryJoinPoint;
    
    /**
     * Gets a joined string list of namespaces of all supported external services. This ensures that the 
     * required libraries for the external service are found in the users code.
     * @param context Context to use.
     * @return A query parameter string with a comma delimited list of all supported namespaces.
     */
    static final String getSupportedExternalsQueryBody(Context context, JoinPoint tjp) {
        String value = null;
        
        // A null list is turned into an empty parameter value instead of being passed to
        // TextUtils.join.
        List<String> supportedExternal = getSupportedExternals(context);
        if(supportedExternal != null) {
            // With both available this gives "socialLoginSupported=" followed by the Google and
            // Facebook namespaces joined by a comma.
            value = EXTERNAL_LOGIN_SUPPORTED_PARAM + "=" + TextUtils.join(",", supportedExternal);
        } else {
            // The parameter name is always present, even when no provider is available.
            value = EXTERNAL_LOGIN_SUPPORTED_PARAM + "=";
        }
        
        return value;
    }
    
    /**
     * Gets the request code of a given namespace.
     * @param namespace The namespace.
     * @return The request code of the given namespace, 0 if the namespace is unknown.
     */
    @DIDInternalElement
    public static int getRequestCode(String namespace) {
        try {
            return Conversions.intValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new GetRequestCodeClosure(new Object[] { namespace, Factory.makeJP(getRequestCodeJoinPoint,
                            null, null, namespace) }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static JoinPoint.StaticPart getRequestCodeJoinPoint;
    
    /**
     * Gets the request code of a given namespace.
     * @param namespace The namespace.
     * @return The request code of the given namespace, 0 if the namespace is unknown.
     */
    static final int getRequestCodeBody(String namespace, JoinPoint tjp) {
        // Null maps to 0, the same value as an unknown namespace, so callers need no separate null
        // check.
        if(namespace == null) {
            return 0;
        }
        
        // Through these getters a subclass can change the namespaces that are matched.
        if(namespace.equalsIgnoreCase(getGoogleNamespace())) {
            return 769;
        }
        
        if(namespace.equalsIgnoreCase(getFacebookNamespace())) {
            return 768;
        }
        
        return 0;
    }
    
    protected static String getFacebookNamespace() {
        return FACEBOOK_NAMESPACE;
    }
    
    protected static String getGoogleNamespace() {
        return GOOGLE_NAMESPACE;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDExternalUtils.java", DIDExternalUtils.class);
        // The join point signatures describe the public wrappers, and the aspect counts calls
        // against them.
        getSupportedExternalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9",
                "getSupportedExternals", "com.evtetec.id.android.external.DIDExternalUtils",
                "android.content.Context", "context", "", "java.util.List"), 30);
        
        getSupportedExternalsQueryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9",
                "getSupportedExternalsQuery", "com.evtetec.id.android.external.DIDExternalUtils",
                "android.content.Context", "context", "", "java.lang.String"), 63);
        
        getRequestCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRequestCode",
                "com.evtetec.id.android.external.DIDExternalUtils", "java.lang.String", "namespace", "", "int"), 77);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged; the return type only allows "throw rethrow(t)"
        // at call sites.
        throw (T) thrown;
    }
}
