/*
 * Builds a map of named environment configurations from an inline JSON document, and reads the
 * host application's manifest meta-data. A call to loadEnvironments goes through
 * DIDInvocationCountAspect. It creates an AspectJ join point from the static part prepared at
 * class load, wraps the real body in a LoadEnvironmentsClosure, and hands both to the aspect. The
 * closure then calls back into loadEnvironments_aroundBody0 to parse the JSON. ajc$tjp_0 must be
 * filled before any such call, and class initialization does this.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public class DIDSessionConfigUtils {

    /**
     * Static description of the loadEnvironments execution join point, shared by every call. It
     * stays null until ajc$preClinit runs from the static block below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs once at class initialization, so the join point static part exists before
        // loadEnvironments can first be called.
        ajc$preClinit();
    }

    /**
     * Tag passed to every DIDLogger call in this class.
     */
    private static final String TAG = DIDSessionConfigUtils.class.getSimpleName();

    // Static join point describing loadEnvironments() for the invocation count aspect.
    private static void ajc$preClinit() {
        // The factory records the source file name and declaring class that appear in the join
        // point's signature.
        Factory factory = new Factory("DIDSessionConfigUtils.java", DIDSessionConfigUtils.class);
        // Modifier string "9" is the reflection bit sum of public (1) and static (8). The three
        // empty strings mean no parameter types, parameter names or declared exceptions, and the
        // return type is java.util.Map.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadEnvironments", "com.evtetec.id.android.DIDSessionConfigUtils", "", "",
                        "", "java.util.Map"), 28);
    }

    // Runs the actual body through DIDInvocationCountAspect.
    @DIDInstrumented
    @SuppressWarnings("unchecked")
    public static Map<String, DIDEnvironmentInformation> loadEnvironments() {
        try {
            // Both the this and target arguments are null because loadEnvironments is static.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // Slot 0 holds the join point; LoadEnvironmentsClosure.run reads it back from there
            // when the aspect proceeds.
            Object[] state = {joinPoint};
            // The aspect receives the closure linked to the join point. The cast assumes the value
            // it returns is the map built by loadEnvironments_aroundBody0.
            return (Map<String, DIDEnvironmentInformation>) aspect.weaveJoinPoint(new LoadEnvironmentsClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave unchanged and unwrapped, because
            // rethrow hides them from the compiler's exception checks.
            throw rethrow(throwable);
        }
    }

    /**
     * Real body of loadEnvironments. It parses the text from getRawEnvironments, reads its
     * "environments" array and turns each element into a DIDEnvironmentInformation keyed by its
     * name. With the inline document this gives six entries: prod, dark, stg, stg.dark, qa and
     * dev.
     */
    static final Map loadEnvironments_aroundBody0(JoinPoint point) {
        Map<String, DIDEnvironmentInformation> environments = new HashMap<>();

        // Only hardcoded environments exist.
        JSONObject json = null;
        JSONArray environmentArray = null;

        try {
            json = new JSONObject(getRawEnvironments());
            environmentArray = json.getJSONArray("environments");
        } catch (JSONException e) {
            // The exception is logged here, not rethrown.
            DIDLogger.e(TAG, "Something went wrong parsing the environment configurations");
        }

        // The length is read once, and elements are handled in array order.
        for (int i = 0, length = environmentArray.length(); i < length; ++i) {
            // optJSONObject gives null instead of throwing when the element at i is not a JSON
            // object.
            JSONObject environmentRaw = environmentArray.optJSONObject(i);
            DIDEnvironmentInformation environment = new DIDEnvironmentInformation(environmentRaw);
            // A later element with the same name replaces an earlier one, so on duplicate names
            // the last entry wins. HashMap keeps no iteration order.
            environments.put(environment.getName(), environment);
        }

        return environments;
    }

    /**
     * Pretty-printed environments document with the same six names. getRawEnvironments returns it
     * only when the inline string is null or empty.
     */
    private static final String testEnvironments = "{ \"environments\" :        [          {            \"name\" : \"prod\",            \"debugAllowed\" : \"false\",            \"cssPostfixMapping\" : \"prod\",            \"coreServicesEnvironment\" : \"PROD\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://cdn.accounts.example\",              \"configEnvironment\" : \"prod\",              \"contentEnvironment\" : \"prod\",              \"localizationEnvironment\" : \"prod\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://accounts.example\"            }          },          {            \"name\" : \"dark\",            \"debugAllowed\" : \"false\",            \"cssPostfixMapping\" : \"prod\",            \"coreServicesEnvironment\" : \"PROD_DARK\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-prod-dark.accounts.example\",              \"configEnvironment\" : \"dark\",              \"contentEnvironment\" : \"prod-dark\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://dark.accounts.example\"            }          },          {            \"name\" : \"stg\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"stg\",            \"coreServicesEnvironment\" : \"STAGE\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://stg.cdn.accounts.example\",              \"configEnvironment\" : \"stg\",              \"contentEnvironment\" : \"stg\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://stg.accounts.example\"            }          },          {            \"name\" : \"stg.dark\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"stg\",            \"coreServicesEnvironment\" : \"STAGE\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-stg.dark.accounts.example\",              \"configEnvironment\" : \"stg\",              \"contentEnvironment\" : \"stg-dark\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://stg.dark.accounts.example\"            }          },          {            \"name\" : \"qa\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"qa\",            \"coreServicesEnvironment\" : \"QA\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-qa.accounts.example\",              \"configEnvironment\" : \"qa\",              \"contentEnvironment\" : \"qa\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://qa.accounts.example\"            }          },          {            \"name\" : \"dev\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"dev\",            \"coreServicesEnvironment\" : \"QA\",            \"lightBoxConfig\" : {              \"baseURL\" : \"http://web-mobile-int.internal.example\",              \"configEnvironment\" : \"qa\",              \"contentEnvironment\" : \"qa\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://qa.accounts.example\"            }          }        ]}";

    /**
     * Supplies the JSON text parsed by loadEnvironments_aroundBody0. Its top-level "environments"
     * array holds objects with a name, a debug flag, a CSS postfix, a core-services environment,
     * and nested lightBoxConfig and guestControllerConfig blocks.
     */
    private static String getRawEnvironments() {
        String configFile = "{\"environments\":[{\"name\":\"prod\",\"debugAllowed\":\"false\",\"cssPostfixMapping\":\"prod\",\"coreServicesEnvironment\":\"PROD\",\"lightBoxConfig\":{\"baseURL\":\"https://cdn.accounts.example\",\"configEnvironment\":\"prod\",\"contentEnvironment\":\"prod\",\"localizationEnvironment\":\"prod\"},\"guestControllerConfig\":{\"baseURL\":\"https://accounts.example\"}},{\"name\":\"dark\",\"debugAllowed\":\"false\",\"cssPostfixMapping\":\"prod\",\"coreServicesEnvironment\":\"PROD_DARK\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-prod-dark.accounts.example\",\"configEnvironment\":\"dark\",\"contentEnvironment\":\"prod-dark\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://dark.accounts.example\"}},{\"name\":\"stg\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"stg\",\"coreServicesEnvironment\":\"STAGE\",\"lightBoxConfig\":{\"baseURL\":\"https://stg.cdn.accounts.example\",\"configEnvironment\":\"stg\",\"contentEnvironment\":\"stg\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://stg.accounts.example\"}},{\"name\":\"stg.dark\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"stg\",\"coreServicesEnvironment\":\"STAGE\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-stg.dark.accounts.example\",\"configEnvironment\":\"stg\",\"contentEnvironment\":\"stg-dark\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://stg.dark.accounts.example\"}},{\"name\":\"qa\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"qa\",\"coreServicesEnvironment\":\"QA\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-qa.accounts.example\",\"configEnvironment\":\"qa\",\"contentEnvironment\":\"qa\",\"localizationEnvironment\":\"qa\"},\"guestControllerConfig\":{\"baseURL\":\"https://qa.accounts.example\"}},{\"name\":\"dev\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"dev\",\"coreServicesEnvironment\":\"QA\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-devint.accounts.example\",\"configEnvironment\":\"qa\",\"contentEnvironment\":\"qa\",\"localizationEnvironment\":\"qa\"},\"guestControllerConfig\":{\"baseURL\":\"https://qa.accounts.example\"}}]}";

        if (DIDUtils.isNullOrEmpty(configFile)) {
            DIDLogger.e(TAG, "The file containing environment information should exist in the project!");
            return testEnvironments;
        }

        return configFile;
    }

    /**
     * Returns the meta-data bundle that PackageManager reports for the running application's own
     * package. It uses the application context, so the result does not depend on which component's
     * context was passed. Returns null when there is no application context or the lookup fails;
     * the platform also leaves metaData null when the manifest declares none.
     */
    static Bundle getApplicationMetaData(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            try {
                // The GET_META_DATA flag is required; without it the returned ApplicationInfo has
                // no metaData filled in.
                ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                return applicationInfo.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // The failure is logged and swallowed, so the caller sees null.
                DIDLogger.logException(TAG, e);
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, while the compiler treats
        // the method as throwing only T. The RuntimeException return type lets callers write throw
        // rethrow(t), although the method never returns.
        throw (T) thrown;
    }
}
