/*
 * Wraps one JSON server reply as a response object. Its constructors split the reply into status
 * code, headers, full body, the body's "data" object and an ImprovedGuestControllerError, or flag
 * a connectivity error when no body is supplied. Each public constructor and getter builds an
 * AspectJ join point from a static part made once at class load, then passes a closure to
 * DIDInvocationCountAspect.weaveJoinPoint; the closure calls the matching static body, which reads
 * or writes this instance's fields. Instance fields are written only inside initFromParts, and the
 * getters read them back. The network constructor delegates to the three-argument one, so
 * weaveJoinPoint is called twice for such an object.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.NetworkResponse;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public member runs its body through the invocation-count aspect,
 * handing it a closure that calls the matching static body below.
 */
@DIDInternalElement
public class ImprovedGuestControllerResponse {
    /**
     * Static join-point descriptions, one per public member. The static initializer fills each of
     * them once, and each call site passes its own part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart initRawPart = null;
    private static JoinPoint.StaticPart initNetworkPart = null;
    private static JoinPoint.StaticPart isConnectivityErrorPart = null;
    private static JoinPoint.StaticPart hasDataPart = null;
    private static JoinPoint.StaticPart getDataPart = null;
    private static JoinPoint.StaticPart hasErrorPart = null;
    private static JoinPoint.StaticPart getErrorPart = null;
    private static JoinPoint.StaticPart getHeadersPart = null;
    private static JoinPoint.StaticPart getStatusCodePart = null;
    private static JoinPoint.StaticPart getRawResponsePart = null;

    /**
     * The "data" member of rawJSON. It is an empty object when that member is absent or is not an
     * object, and null after a connectivity error.
     */
    private JSONObject backingJSON;
    /**
     * The full body as received, or a fresh empty JSONObject when no body was supplied.
     */
    private JSONObject rawJSON;
    private boolean isConnectivityError;
    /**
     * Built from the whole body. It stays null after a connectivity error, and hasErrorImpl checks
     * for that before using it.
     */
    private ImprovedGuestControllerError error;
    private Map<String,String> headers;
    /**
     * Stays at the int default 0 when the body is null, because initFromParts stores it only in
     * its non-null branch.
     */
    private int statusCode;

    static {
        // Runs before any instance exists, so every part is in place before a constructor or
        // getter hands it to Factory.makeJP.
        initStaticParts();
    }

    /**
     * Registers each join point with its kind (constructor or method execution), declaring type,
     * parameter types and names, return type and a source line. The file name and class given to
     * the Factory are what the join points report as their location.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ImprovedGuestControllerResponse.java", ImprovedGuestControllerResponse.class);
        initRawPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "int:org.json.JSONObject:java.util.Map", "statusCode:backingJSON:headers", ""), 27);
        initNetworkPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "com.android.volley.NetworkResponse", "response", ""), 50);
        isConnectivityErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isConnectivityError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "boolean"),
                54);
        hasDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasData",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "boolean"),
                59);
        getDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getData",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "",
                "org.json.JSONObject"), 65);
        hasErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "boolean"),
                70);
        getErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError"), 78);
        getHeadersPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getHeaders",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "",
                "java.util.Map"), 83);
        getStatusCodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStatusCode",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "int"), 88);
        getRawResponsePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRawResponse",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "",
                "org.json.JSONObject"), 93);
    }

    @DIDInternalElement
    public ImprovedGuestControllerResponse(NetworkResponse response) {

        // Java requires the delegation to be the first statement, so the body is parsed here
        // before this constructor's own join point exists. With a null response, the delegate
        // receives 400, null JSON and null headers. The null JSON sends initFromParts down its
        // connectivity-error branch, so the 400 is never stored and getStatusCode later returns 0.
        this((response == null ? 400 : response.statusCode), (response == null ? null : DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response)), (response != null ? response.headers : null));

        try {
            // This is a second join point for the same object, since the delegated constructor has
            // already woven its own.
            JoinPoint point = Factory.makeJP(initNetworkPart, this, this, response);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The slot order must match InitNetworkClosure.run: instance, then response, then join
            // point.
            Object[] state = {this, response, point};
            aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$InitNetworkClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect, including checked ones, pass through unwrapped; see
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Body for the network constructor's join point. The delegated constructor has already set
     * every field, so there is nothing left to do here.
     */
    static final void initFromNetworkResponse(ImprovedGuestControllerResponse response, NetworkResponse networkResponse, JoinPoint point) {

    }

    @DIDInternalElement
    public ImprovedGuestControllerResponse(int statusCode, JSONObject rawJSON, Map<String,String> headers) {
        try {
            // The int is boxed so it fits the Object[] of join-point arguments.
            JoinPoint point = Factory.makeJP(initRawPart, this, this, new Object[]{Conversions.intObject(statusCode), rawJSON, headers});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The slot order must match InitRawClosure.run, which unboxes slot 1 back to an int.
            Object[] state = {this, Conversions.intObject(statusCode), rawJSON, headers, point};
            aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$InitRawClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the instance fields from the parts. A null body marks a connectivity error and leaves
     * statusCode, headers, backingJSON and error unset. For example, status 200 with body
     * {"data":{"id":1}} stores 200, sets backingJSON to {"id":1} and clears the error flag. With
     * body {} it still stores 200, but backingJSON becomes an empty object.
     */
    static final void initFromParts(ImprovedGuestControllerResponse response, int statusCode, JSONObject rawJSON, Map<String,String> headers, JoinPoint point) {
        if (rawJSON == null) {
            // An empty object rather than null means getRawResponse never yields null from this
            // branch.
            response.rawJSON = new JSONObject();
            response.isConnectivityError = true;
        }
        else {
            response.statusCode = statusCode;
            response.headers = headers;

            response.rawJSON = rawJSON;

            response.isConnectivityError = false;

            try {
                // getJSONObject throws JSONException when "data" is missing or is not an object. A
                // reply such as {"data":"ok"} therefore falls back to an empty object instead of
                // failing construction.
                response.backingJSON = response.rawJSON.getJSONObject("data");
            } catch (JSONException ex) {
                response.backingJSON = new JSONObject();
            }

            // The error receives the full body, not only the "data" part.
            response.error = new ImprovedGuestControllerError(response.rawJSON);
        }

    }

    static final boolean isConnectivityErrorImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.isConnectivityError;
    }

    @DIDInternalElement
    public boolean isConnectivityError() {
        // This is the same pattern as every public member: build a join point with this as both
        // this and target, hand the aspect a closure holding {this, point}, then unbox or cast
        // what weaveJoinPoint returns. The stored value is read only if the aspect runs the
        // closure.
        try {
            JoinPoint point = Factory.makeJP(isConnectivityErrorPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$IsConnectivityErrorClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasDataImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        // backingJSON is null after a connectivity error and an empty object when "data" was
        // missing. The outcome in both cases depends on DIDUtils.isNullOrEmpty.
        return !DIDUtils.isNullOrEmpty(response.backingJSON);
    }

    @DIDInternalElement
    public boolean hasData() {
        try {
            JoinPoint point = Factory.makeJP(hasDataPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$HasDataClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final JSONObject getDataImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.backingJSON;
    }

    @DIDInternalElement
    public JSONObject getData() {
        try {
            JoinPoint point = Factory.makeJP(getDataPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (JSONObject) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$GetDataClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasErrorImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        // The null check comes first because error is null after a connectivity error. Otherwise
        // the answer comes from ImprovedGuestControllerError.hasData.
        return response.error != null && response.error.hasData();
    }

    @DIDInternalElement
    public boolean hasError() {
        try {
            JoinPoint point = Factory.makeJP(hasErrorPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$HasErrorClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final ImprovedGuestControllerError getErrorImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.error;
    }

    @DIDInternalElement
    public ImprovedGuestControllerError getError() {
        try {
            JoinPoint point = Factory.makeJP(getErrorPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (ImprovedGuestControllerError) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$GetErrorClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Map<String, String> getHeadersImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.headers;
    }

    @DIDInternalElement
    public Map<String, String> getHeaders() {
        try {
            JoinPoint point = Factory.makeJP(getHeadersPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // This is an unchecked cast, because weaveJoinPoint returns Object. The closure
            // returns the stored map, which is null after a connectivity error.
            return (Map<String, String>) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$GetHeadersClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final int getStatusCodeImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.statusCode;
    }

    @DIDInternalElement
    public int getStatusCode() {
        try {
            JoinPoint point = Factory.makeJP(getStatusCodePart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // The closure boxed the int, and it is unboxed here; the result is 0 after a
            // connectivity error.
            return Conversions.intValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$GetStatusCodeClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final JSONObject getRawResponseImpl(ImprovedGuestControllerResponse response, JoinPoint point) {
        return response.rawJSON;
    }

    @DIDInternalElement
    public JSONObject getRawResponse() {
        try {
            JoinPoint point = Factory.makeJP(getRawResponsePart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (JSONObject) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$GetRawResponseClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
