/*
 * Represents a session failure the caller can recover from, built from an HTTP status, response
 * headers and a JSON response body, with its error category and code taken from an
 * ImprovedGuestControllerError. Each public accessor hands a closure over its matching static
 * _aroundBody method to DIDInvocationCountAspect, and the value the aspect returns becomes the
 * accessor's result. The static join point descriptors must be set in the static initializer
 * before any accessor runs, since each call passes one to Factory.makeJP. The rethrow helper lets
 * every throwable from the aspect leave these accessors unchanged.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

@DIDInternalElement
public class DIDSessionManagerRecoverableFailure extends DIDSessionManagerFailure {
    /**
     * This category, or either of the codes PPU_LEGAL and PPU_MARKETING, makes
     * getFailureInformation include the raw status, headers and response.
     */
    private static final String PPU_ACTIONABLE_INPUT_CATEGORY = "PPU_ACTIONABLE_INPUT";

    /**
     * There is one descriptor per accessor, in the order getDiagnostics, isForcedLogout,
     * getFailureInformation, getLocalizedMessage, getKeyErrorCategory and getKeyErrorCode. Each
     * stays null until ajc$preClinit has run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;

    /**
     * Set once in the constructor from the ImprovedGuestControllerError. It is read by
     * getFailureInformation and getLocalizedMessage as well as by its own accessor.
     */
    private final String keyErrorCategory;
    private final String keyErrorCode;
    /**
     * Holds a private copy of the caller's headers, so later changes to the caller's map do not
     * show up here. It is serialized into getFailureInformation.
     */
    private final Map<String, String> headers;
    private final int status;
    /**
     * Holds the response object as received, by reference. getFailureInformation places it under
     * "response" in qualifying cases.
     */
    private final JSONObject rawInformation;

    static {
        // Runs during class initialization, so the descriptor fields are set before any instance
        // method can build a join point.
        ajc$preClinit();
    }

    // Builds the static join point descriptors used by the invocation count aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDSessionManagerRecoverableFailure.java",
                DIDSessionManagerRecoverableFailure.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDiagnostics",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "java.lang.String"), 45);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isForcedLogout",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "boolean"), 51);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFailureInformation",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "org.json.JSONObject"), 57);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalizedMessage",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "java.lang.String"), 81);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCategory",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "java.lang.String"), 91);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCode",
                "com.evtetec.id.android.DIDSessionManagerRecoverableFailure", "", "", "", "java.lang.String"), 97);
    }

    /**
     * Derives the category and code by building an ImprovedGuestControllerError from the same
     * response object.
     */
    protected DIDSessionManagerRecoverableFailure(int status, Map<String, String> headers, JSONObject response) {
        this(status, headers, response, new ImprovedGuestControllerError(response));
    }

    /**
     * headers must be non-null, because putAll on null throws NullPointerException. error must
     * also be non-null, since both of its getters are called. Status and response are stored as
     * given.
     */
    protected DIDSessionManagerRecoverableFailure(int status, Map<String, String> headers, JSONObject response, ImprovedGuestControllerError error) {
        this.headers = new HashMap<String, String>();
        this.status = status;
        this.headers.putAll(headers);
        this.rawInformation = response;
        this.keyErrorCategory = error.getKeyErrorCategory();
        this.keyErrorCode = error.getKeyErrorCode();
    }

    /**
     * Returns a fallback failure with status 400, no headers and an empty JSON response. Its
     * category and code are whatever ImprovedGuestControllerError yields for an empty object.
     */
    protected static DIDSessionManagerRecoverableFailure getDefaultError() {
        return new DIDSessionManagerRecoverableFailure(400, Collections.<String, String>emptyMap(), new JSONObject());
    }

    /**
     * Body behind getDiagnostics. It returns null for every instance of this class.
     */
    static final String getDiagnostics_aroundBody0(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        return null;
    }

    // Each public accessor runs its body through DIDInvocationCountAspect.
    @Override
    @DIDInternalElement
    public String getDiagnostics() {
        try {
            // Builds a join point from the getDiagnostics descriptor, with this instance as both
            // the this object and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order {this, joinPoint} must match the indices AjcClosure1 reads in run.
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves here unwrapped. The throw keyword only tells
            // the compiler that the block cannot fall through.
            throw rethrow(throwable);
        }
    }

    /**
     * Body behind isForcedLogout. Recoverable failures never report a forced logout: this returns
     * false for every instance.
     */
    static final boolean isForcedLogout_aroundBody2(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        return false;
    }

    @Override
    @DIDInternalElement
    public boolean isForcedLogout() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // The aspect hands back an Object, so the closure boxes the boolean and
            // Conversions.booleanValue unboxes it here.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final JSONObject getFailureInformation_aroundBody4(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        // Starts empty, so callers get an empty object rather than null when the failure is not a
        // qualifying case.
        final JSONObject failureInformation = new JSONObject();
        try {
            // One of the three matches is enough. equals is called on the constants, so a null
            // category or code just fails the test. Example: category "OTHER" with code
            // "PPU_LEGAL" qualifies, while category "OTHER" with code "OTHER" returns {}.
            if (PPU_ACTIONABLE_INPUT_CATEGORY.equals(failure.keyErrorCategory) || "PPU_LEGAL".equals(failure.keyErrorCode)
                    || "PPU_MARKETING".equals(failure.keyErrorCode)) {
                // Example: status 409 gives {"headers":{...},"status":409,"response":{...}}. If
                // rawInformation is null, org.json's put with a null value leaves the "response"
                // key out.
                failureInformation.put("headers", new JSONObject(failure.headers))
                        .put("status", failure.status)
                        .put("response", failure.rawInformation);
            }
        } catch (final Exception e) {
            // Any exception while filling the object is logged under the base class name and
            // swallowed. The method then returns whatever keys were added before it.
            DIDLogger.logException(DIDSessionManagerFailure.class.getSimpleName(), e);
        }
        return failureInformation;
    }

    @Override
    @DIDInternalElement
    public JSONObject getFailureInformation() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure5(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks up the text for the error category through DIDErrorStrings and returns whatever
     * getString gives back. Only a thrown exception, logged under the base class name, leads to
     * the "N/A" fallback.
     */
    static final String getLocalizedMessage_aroundBody6(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        try {
            return DIDErrorStrings.getString(failure.keyErrorCategory);
        } catch (final Exception e) {
            DIDLogger.logException(DIDSessionManagerFailure.class.getSimpleName(), e);
        }
        return "N/A";
    }

    @Override
    @DIDInternalElement
    public String getLocalizedMessage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the category stored by the constructor, unchanged.
     */
    static final String getKeyErrorCategory_aroundBody8(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        return failure.keyErrorCategory;
    }

    @Override
    @DIDInternalElement
    public String getKeyErrorCategory() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure9(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the code stored by the constructor, unchanged.
     */
    static final String getKeyErrorCode_aroundBody10(DIDSessionManagerRecoverableFailure failure, JoinPoint joinPoint) {
        return failure.keyErrorCode;
    }

    @Override
    @DIDInternalElement
    public String getKeyErrorCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionManagerRecoverableFailure$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time because T is erased, so the original throwable
        // is thrown as it is. Callers write throw rethrow(...) so the compiler sees the path end,
        // even though this method never returns normally.
        throw (T) thrown;
    }
}
