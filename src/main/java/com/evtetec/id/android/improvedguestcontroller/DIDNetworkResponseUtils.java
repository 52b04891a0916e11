package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.UnsupportedEncodingException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to provide utility methods for interacting with {@link NetworkResponse}s.
 */
@DIDInternalElement
public class DIDNetworkResponseUtils {
    /**
     * Used when the response headers name no charset; HttpHeaderParser returns the header's
     * charset when one is present.
     */
    private static final String DEFAULT_JSON_CHARSET = "utf-8";
    private static JoinPoint.StaticPart getJSONObjectFromResponseSilentlyPart = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the invocation counting aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDNetworkResponseUtils.java", DIDNetworkResponseUtils.class);
        getJSONObjectFromResponseSilentlyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getJSONObjectFromResponseSilently",
                "com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils",
                "com.android.volley.NetworkResponse", "response", "", "org.json.JSONObject"), 29);
    }

    /**
     * Return a {@link JSONObject} representation of the provided {@link NetworkResponse}
     *
     * @param response {@link NetworkResponse} to represent as a {@link JSONObject}
     * @return {@link JSONObject} representation of the provided {@link NetworkResponse}
     */
    protected static JSONObject getJSONObjectFromResponse(NetworkResponse response) throws UnsupportedEncodingException, JSONException {
        // The body bytes are decoded with the header charset before parsing; an unknown charset
        // name throws UnsupportedEncodingException to the caller.
        String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers, DEFAULT_JSON_CHARSET));
        return new JSONObject(data);
    }

    /**
     * Return a {@link JSONObject} representation of the provided {@link NetworkResponse}. If any errors occur parsing the {@link NetworkResponse}, an empty {@link JSONObject}
     * is returned.
     *
     * @param response {@link NetworkResponse} to represent as a {@link JSONObject}
     * @return {@link JSONObject} representation of the provided {@link NetworkResponse}, or an empty {@link JSONObject} if errors occur parsing the {@link NetworkResponse}
     */
    @DIDInternalElement
    public static JSONObject getJSONObjectFromResponseSilently(NetworkResponse response) {
        try {
            // The join point carries no this or target because the method is static; the response
            // is its only argument.
            JoinPoint jPoint = Factory.makeJP(getJSONObjectFromResponseSilentlyPart, null, null, response);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {response, jPoint};
            // The closure holds the real body, so the aspect decides when it runs; the cast relies
            // on the body returning a JSONObject.
            return (JSONObject) aspect.weaveJoinPoint(new GetJSONObjectFromResponseSilentlyClosure(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or body passes through unwrapped, including checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Holds the real logic behind the woven public method; any parse or charset failure is logged
     * and yields an empty JSONObject, so callers never get null here.
     */
    static final JSONObject getJSONObjectFromResponseSilentlyBody(NetworkResponse response, JoinPoint jPoint) {
        try {
            return getJSONObjectFromResponse(response);
        } catch (Exception e) {
            DIDLogger.e(DIDNetworkResponseUtils.class.getSimpleName(), "Something went wrong parsing the NetworkResponse. Does it contain valid JSON?", e);
            return new JSONObject();
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
