/*
 * Builds and sends a Volley JSON request whose result is an ImprovedGuestControllerResponse
 * holding the status code, parsed JSON body and response headers. Callers give method and url to
 * the Builder constructor, can chain requestBody, headers, listener and errorListener, and then
 * call build, which passes the builder to the private request constructor. Each public Builder
 * member and getHeaders routes through DIDInvocationCountAspect: it packs its arguments and a
 * JoinPoint into an AjcClosure, and the aspect's weaveJoinPoint runs the matching static
 * _aroundBody method that holds the real logic. Each JoinPoint is made from an ajc$tjp field, so
 * the static initializers must fill those fields before any of these calls.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public class ImprovedGuestControllerRequest extends JsonRequest<ImprovedGuestControllerResponse> {

    /**
     * Timeout for the first attempt of a request that uses the retry policy below.
     */
    private static final int DEFAULT_TIMEOUT_IN_MS = 6000;
    /**
     * Volley's DefaultRetryPolicy starts at DEFAULT_TIMEOUT_IN_MS, allows one retry, and on a
     * retry adds the current timeout times 1.0 to the timeout.
     */
    private static final DefaultRetryPolicy RETRY_POLICY = new DefaultRetryPolicy(DEFAULT_TIMEOUT_IN_MS, 1, 1.0F);

    /**
     * Static description of the getHeaders execution join point; it is null until ajc$preClinit
     * runs in the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Log tag passed to DIDLogger.logException when response parsing fails; it is set to the
     * simple class name right after ajc$preClinit.
     */
    private static String TAG;

    /**
     * Extra headers from the builder, merged over Volley's base headers in getHeaders; the
     * constructor never leaves it null because it substitutes an empty map.
     */
    private final Map<String, String> optionalHeaders;

    static {
        // Runs first so that ajc$tjp_0 exists before any instance can call getHeaders.
        ajc$preClinit();
        TAG = ImprovedGuestControllerRequest.class.getSimpleName();
    }

    // Join point description used by the invocation-count aspect for getHeaders()
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImprovedGuestControllerRequest.java", ImprovedGuestControllerRequest.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getHeaders",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest", "", "",
                "com.android.volley.AuthFailureError", "java.util.Map"), 57);
    }

    /**
     * Limits requests to GET and POST and maps each one to Volley's Request.Method integer, which
     * the private constructor passes to JsonRequest.
     */
    @DIDInternalElement
    public enum RequestMethod {

        GET(Method.GET),
        POST(Method.POST);

        private int id;

        RequestMethod(int id) {
            this.id = id;
        }

        int getId() {
            return id;
        }
    }

    /**
     * Collects request settings; the constructor sets method and url, and the other fields stay
     * null until their setters run. The request constructor replaces a null requestBody or headers
     * with a default and passes null listeners to Volley unchanged.
     */
    @DIDInternalElement
    public static class Builder {

        /**
         * One static join point description per advised Builder member, in this order:
         * constructor, requestBody, headers, listener, errorListener, build.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private static JoinPoint.StaticPart ajc$tjp_1 = null;
        private static JoinPoint.StaticPart ajc$tjp_2 = null;
        private static JoinPoint.StaticPart ajc$tjp_3 = null;
        private static JoinPoint.StaticPart ajc$tjp_4 = null;
        private static JoinPoint.StaticPart ajc$tjp_5 = null;

        /**
         * Not null-checked, so a null method shows up as a NullPointerException in the request
         * constructor when getId is called.
         */
        private RequestMethod method;
        private String url;
        private JSONObject requestBody;
        private Map<String, String> headers;
        private Response.Listener<ImprovedGuestControllerResponse> listener;
        private Response.ErrorListener errorListener;

        static {
            // Fills the six ajc$tjp fields before any Builder can be constructed.
            ajc$preClinit();
        }

        // Join point descriptions used by the invocation-count aspect for the builder members
        private static void ajc$preClinit() {
            Factory factory = new Factory("ImprovedGuestControllerRequest.java", Builder.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$RequestMethod:java.lang.String",
                    "method:url", ""), 94);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "requestBody",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "org.json.JSONObject", "requestBody", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 104);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "headers",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "java.util.Map", "headers", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 110);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "listener",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.android.volley.Response$Listener", "listener", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 116);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "errorListener",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.android.volley.Response$ErrorListener", "errorListener", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 122);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "build",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder", "", "", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest"), 128);
        }

        /**
         * Hands the new builder, method and url to the aspect through AjcClosure1; the url check
         * and field assignments happen in init$_aroundBody0 when the closure runs, so a null url
         * throws IllegalArgumentException from there.
         */
        @DIDInternalElement
        public Builder(RequestMethod method, String url) {
            try {
                // The join point records this builder as both this and target, plus the two
                // constructor arguments.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, method, url);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Slot order must match the casts in the closure's run: builder, method, url, then
                // join point.
                Object[] os = {this, method, url, point};
                aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure1(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                // A throwable from the aspect or the body, checked or not, leaves unchanged
                // through the generic rethrow$.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Holds the real constructor logic; url is required, but method is stored without any
         * check.
         */
        static final void init$_aroundBody0(Builder builder, RequestMethod method, String url, JoinPoint point) {
            // Throw an exception if url is null
            if (url == null) {
                throw new IllegalArgumentException("Invalid parameter value for url");
            }

            builder.method = method;
            builder.url = url;
        }

        /**
         * Stores the body, null allowed, and returns the same builder so calls can be chained.
         */
        static final Builder requestBody_aroundBody2(Builder builder, JSONObject requestBody, JoinPoint point) {
            builder.requestBody = requestBody;
            return builder;
        }

        /**
         * Like the other setters, it delegates through the aspect to its _aroundBody method and
         * casts the aspect's return value back to Builder.
         */
        @DIDInternalElement
        public Builder requestBody(JSONObject requestBody) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, requestBody);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] os = {this, requestBody, point};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure3(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Keeps the caller's map reference, so changes to that map made before getHeaders runs
         * also appear in the sent headers.
         */
        static final Builder headers_aroundBody4(Builder builder, Map<String, String> headers, JoinPoint point) {
            builder.headers = headers;
            return builder;
        }

        @DIDInternalElement
        public Builder headers(Map<String, String> headers) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, headers);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] os = {this, headers, point};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure5(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Success callback that reaches Volley through the JsonRequest constructor; null is stored
         * as it is.
         */
        static final Builder listener_aroundBody6(Builder builder,
                Response.Listener<ImprovedGuestControllerResponse> listener, JoinPoint point) {
            builder.listener = listener;
            return builder;
        }

        @DIDInternalElement
        public Builder listener(Response.Listener<ImprovedGuestControllerResponse> listener) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, listener);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] os = {this, listener, point};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure7(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Failure callback that reaches Volley through the JsonRequest constructor, including the
         * ParseError built in parseNetworkResponse; null is stored as it is.
         */
        static final Builder errorListener_aroundBody8(Builder builder, Response.ErrorListener errorListener,
                JoinPoint point) {
            builder.errorListener = errorListener;
            return builder;
        }

        @DIDInternalElement
        public Builder errorListener(Response.ErrorListener errorListener) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, errorListener);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] os = {this, errorListener, point};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure9(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Each call makes a new request from the builder's current fields, so one builder can
         * produce several requests.
         */
        static final ImprovedGuestControllerRequest build_aroundBody10(Builder builder, JoinPoint point) {
            return new ImprovedGuestControllerRequest(builder);
        }

        /**
         * Returns the object that weaveJoinPoint yields, cast to the request type.
         */
        @DIDInternalElement
        public ImprovedGuestControllerRequest build() {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] os = {this, point};
                return (ImprovedGuestControllerRequest) aspect.weaveJoinPoint(
                        new ImprovedGuestControllerRequest$Builder$AjcClosure11(os).linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without having to declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Volley calls this with the raw response; the status code and headers are copied as they are
     * and the body is parsed into JSON. Cache headers are attached even though
     * setShouldCache(false) keeps the request out of Volley's cache.
     */
    @Override
    protected Response<ImprovedGuestControllerResponse> parseNetworkResponse(NetworkResponse response) {

        int statusCode = response.statusCode;
        Map<String, String> responseHeaders = response.headers;

        try {

            // Can throw UnsupportedEncodingException or JSONException, the two cases caught below;
            // each is logged and turned into a ParseError, which Volley delivers to the error
            // listener.
            JSONObject responseBody = DIDNetworkResponseUtils.getJSONObjectFromResponse(response);

            return Response.success(new ImprovedGuestControllerResponse(statusCode, responseBody, responseHeaders),
                                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            DIDLogger.logException(TAG, e);
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            return Response.error(new ParseError(e));
        }
    }

    /**
     * A null requestBody sends no body; otherwise the body string is the JSON object's toString
     * form, which JsonRequest encodes.
     */
    private ImprovedGuestControllerRequest(Builder builder) {
        super(builder.method.getId(),
              builder.url,
              builder.requestBody == null ? null : builder.requestBody.toString(),
              builder.listener,
              builder.errorListener);

        // The empty-map default lets getHeaders call putAll without a null check.
        optionalHeaders = (builder.headers == null) ? Collections.<String, String>emptyMap() : builder.headers;
        // Every request gets the shared retry policy and skips Volley's response cache.
        setRetryPolicy(RETRY_POLICY);
        setShouldCache(false);
    }

    /**
     * Starts from a copy of Volley's base headers because the base map may be immutable, lets
     * optionalHeaders replace matching keys, then adds User-Agent only when neither source set it.
     * Example: base {} plus optional {"User-Agent":"x"} keeps x, and VolleyManager.getUserAgent is
     * never called.
     */
    static final Map<String, String> getHeaders_aroundBody0(ImprovedGuestControllerRequest request, JoinPoint point) {
        try {
            Map<String, String> headers = new HashMap<>(request.super$getHeaders());

            // Later puts win, so a caller header replaces a base header with the same key.
            headers.putAll(request.optionalHeaders);

            // if passed in headers do not contain "User-Agent" and a User-Agent value is present for
            // the application, it is added to the header
            if (!headers.containsKey("User-Agent")) {
                String userAgent = VolleyManager.getUserAgent();
                if (userAgent != null) {
                    headers.put("User-Agent", userAgent);
                }
            }

            return headers;
        } catch (Throwable undeclared$) {
            // super.getHeaders declares AuthFailureError; rethrow$ lets it leave this static
            // method unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Volley calls this while sending; it routes through the aspect, which runs
     * getHeaders_aroundBody0 through AjcClosure1 and so builds a new map on every call.
     */
    @Override
    @DIDInternalElement
    @SuppressWarnings("unchecked")
    public Map<String, String> getHeaders() throws AuthFailureError {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] os = {this, point};
            return (Map<String, String>) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At runtime the unchecked cast erases to Throwable, so a checked exception is thrown
        // without a throws clause on the caller.
        throw (T) thrown;
    }

    /**
     * Gives the static body method access to Volley's getHeaders, since super syntax cannot be
     * used from a static context.
     */
    private Map<String, String> super$getHeaders() throws AuthFailureError {
        return super.getHeaders();
    }
}
