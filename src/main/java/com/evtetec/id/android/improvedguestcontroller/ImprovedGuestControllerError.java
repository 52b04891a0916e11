/*
 * Interprets a guest controller error response. The constructors pull the "error" object out of a
 * JSON body, or out of a Volley error's network response, and every public getter derives its
 * answer from that stored object. Each public constructor and method builds a join point from a
 * static descriptor and passes a closure over {this, arguments, joinPoint} to
 * DIDInvocationCountAspect; the closure's run calls the matching static _aroundBody method, which
 * holds the real logic. backingJSON and errors are set once during construction, and the getters
 * then chain: code and message go through getKeyError, which reads the key category.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.VolleyError;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

@DIDInternalElement
public class ImprovedGuestControllerError {

    /**
     * The code and message getters return this when no key error can be found. A key error that
     * lacks the field yields an empty string instead.
     */
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * These descriptors are filled once by ajc$preClinit. Each one backs a single public
     * constructor or method and is passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    static {
        // This must run before any instance exists, because both constructors read ajc$tjp_0 and
        // ajc$tjp_1 immediately.
        ajc$preClinit();
    }

    /**
     * isSuccess returns false only when the key category equals one of these strings. For example,
     * "SYSTEM_UNAVAILABLE" gives false, while a null or empty category gives true.
     */
    private static final List<String> KEY_CATEGORIES_INDICATING_SUCCESS_FALSE = Arrays.asList("GC_CODE_OR_CONFIG_ERROR",
            "SYSTEM_UNAVAILABLE", "UNKNOWN_ERROR", "SERVICE_UNAVAILABLE");

    /**
     * Matched against getKeyErrorCode. For example, a key error with code "PROFILE_DISABLED" is
     * critical, while "N/A" or an empty code is not.
     */
    private static final List<String> CRITICAL_GUEST_CONTROLLER_ERRORS = Arrays.asList("AUTHORIZATION_INVALID_REFRESH_TOKEN", "PROFILE_DISABLED", "AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT");

    /**
     * Built from backingJSON in the JSONObject constructor. getKeyError searches it for the first
     * error in the key category.
     */
    private GuestControllerErrors errors;
    /**
     * The "error" object of the response body. It is null when that key is absent or does not hold
     * a JSON object.
     */
    private JSONObject backingJSON;

    // Builds the join point descriptors used by the invocation count aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImprovedGuestControllerError.java", ImprovedGuestControllerError.class);
        // Each descriptor pairs a join point kind with a signature built from the member's name,
        // declaring type, parameter types and return type.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "org.json.JSONObject",
                "backingJSON", ""), 33);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError",
                "com.android.volley.VolleyError", "error", ""), 40);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getErrors",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors"), 44);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCode",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 66);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorMessage",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 77);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCategory",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 88);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isSuccess",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "", "boolean"),
                93);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isCriticalError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "", "boolean"),
                104);
    }

    /**
     * Passes the state array {this, detailsInJSON, joinPoint} in the slot order that AjcClosure1
     * expects. Any Throwable from the aspect is rethrown unchanged through rethrow$.
     */
    @DIDInternalElement
    public ImprovedGuestControllerError(JSONObject detailsInJSON) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, detailsInJSON);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, detailsInJSON, joinPoint};
            aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * optJSONObject gives null for a missing or non-object "error" key, and errors is created even
     * then. For example, {"error":{"keyCategory":"UNKNOWN_ERROR"}} stores the inner object. A null
     * detailsInJSON throws a NullPointerException here.
     */
    static final void init$_aroundBody0(ImprovedGuestControllerError instance, JSONObject detailsInJSON, JoinPoint joinPoint) {
        instance.backingJSON = detailsInJSON.optJSONObject("error");
        instance.errors = new GuestControllerErrors(instance.backingJSON);
    }

    /**
     * this(...) runs the JSONObject constructor first, together with its own aspect call, so
     * building from a VolleyError calls weaveJoinPoint twice: once with ajc$tjp_0 and then once
     * with ajc$tjp_1. A null error fails when networkResponse is read.
     */
    @DIDInternalElement
    public ImprovedGuestControllerError(VolleyError error) {
        this(DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(error.networkResponse));
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, error);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, error, joinPoint};
            aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Initialization is done entirely by the delegated JSONObject constructor
    static final void init$_aroundBody2(ImprovedGuestControllerError instance, VolleyError error, JoinPoint joinPoint) {}

    /**
     * Returns the stored object itself, so callers share it with this instance.
     */
    static final GuestControllerErrors getErrors_aroundBody4(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        return instance.errors;
    }

    @DIDInternalElement
    public GuestControllerErrors getErrors() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (GuestControllerErrors) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method does not pass through the aspect. It asks getKeyErrorCategory for the category,
     * which does pass through the aspect, and only a null category skips the lookup. When
     * backingJSON is null the category is an empty string, so getFirstErrorMatchingCategory is
     * still called.
     */
    private JSONObject getKeyError() {
        if (errors != null) {
            String keyCategory = getKeyErrorCategory();

            if (keyCategory != null) {
                return errors.getFirstErrorMatchingCategory(keyCategory);
            }
        }

        return null;
    }

    /**
     * For example, a key error {"code":"PROFILE_DISABLED"} returns "PROFILE_DISABLED". optString
     * returns an empty string when the key error has no "code".
     */
    static final String getKeyErrorCode_aroundBody6(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        JSONObject keyError = instance.getKeyError();

        if (keyError == null) {
            return NOT_AVAILABLE;
        }

        return keyError.optString("code");
    }

    @DIDInternalElement
    public String getKeyErrorCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Works like the code getter, but reads "developerMessage". It returns "N/A" when there is no
     * key error and an empty string when the field is absent.
     */
    static final String getKeyErrorMessage_aroundBody8(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        JSONObject keyError = instance.getKeyError();

        if (keyError == null) {
            return NOT_AVAILABLE;
        }

        return keyError.optString("developerMessage");
    }

    @DIDInternalElement
    public String getKeyErrorMessage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure9(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The fallbacks differ: a null backingJSON gives an empty string, while a missing
     * "keyCategory" gives null. Only null makes getKeyError return without searching.
     */
    static final String getKeyErrorCategory_aroundBody10(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        return (instance.backingJSON != null) ? instance.backingJSON.optString("keyCategory", null) : "";
    }

    @DIDInternalElement
    public String getKeyErrorCategory() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure11(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Neither null nor an empty string is in the list, so a response without a key category counts
     * as a success. For example, "SERVICE_UNAVAILABLE" gives false.
     */
    static final boolean isSuccess_aroundBody12(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        return !KEY_CATEGORIES_INDICATING_SUCCESS_FALSE.contains(instance.getKeyErrorCategory());
    }

    @DIDInternalElement
    public boolean isSuccess() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure13(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method does not pass through the aspect. It is true only when an "error" object exists
     * and holds at least one key; {"error":{}} gives false.
     */
    protected boolean hasData() {
        return backingJSON != null && backingJSON.length() != 0;
    }

    /**
     * Calls the public getKeyErrorCode, so one isCriticalError call triggers nested aspect calls
     * for the code and then the category.
     */
    static final boolean isCriticalError_aroundBody14(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        String errorID = instance.getKeyErrorCode();
        return CRITICAL_GUEST_CONTROLLER_ERRORS.contains(errorID);
    }

    @DIDInternalElement
    public boolean isCriticalError() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure15(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable, including a checked
        // one, propagates as it is. The declared RuntimeException is never returned; it only lets
        // call sites write "throw rethrow$(...)".
        throw (T) thrown;
    }
}
