package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An object which represents the error information returned after a Guest
 * Controller based API call.
 */
@DIDInternalElement
public class GuestControllerErrors {
    private static JoinPoint.StaticPart getFirstErrorMatchingCategoryPart = null;
    private static JoinPoint.StaticPart toStringPart = null;
    /**
     * Never null after construction, so the body methods can read its length without a check.
     */
    private JSONArray backingJSON = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the invocation counting aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("GuestControllerErrors.java", GuestControllerErrors.class);
        getFirstErrorMatchingCategoryPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFirstErrorMatchingCategory",
                "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors", "java.lang.String", "category",
                "", "org.json.JSONObject"), 28);
        toStringPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "toString",
                "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors", "", "", "", "java.lang.String"),
                46);
    }

    /**
     * Constructor for {@link GuestControllerErrors}
     *
     * @param nativeSSO JSON representation of the Guest Controller response subset
     */
    protected GuestControllerErrors(JSONObject nativeSSO) {
        try {
            // A missing or non-array "errors" field leaves an empty array, so lookups find nothing
            // and toString gives "[]".
            backingJSON = nativeSSO.getJSONArray("errors");
        } catch (Exception e) {
            backingJSON = new JSONArray();
        }
    }

    /**
     * Returns the first entry in array order whose "category" equals the given one; entries that
     * are not objects are skipped. A null category throws NullPointerException once a JSON object
     * entry is reached.
     */
    static final JSONObject getFirstErrorMatchingCategoryBody(GuestControllerErrors errors, String category, JoinPoint jPoint) {
        int length = errors.backingJSON.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = errors.backingJSON.optJSONObject(i);

            // optString yields an empty string when the key is absent, so an empty category
            // matches entries with no category.
            if (object != null && category.equals(object.optString("category"))) {
                return object;
            }
        }

        // Null, not an empty object, means no match.
        return null;
    }

    /**
     * Find the first error that matches the provided category
     *
     * @param category Category to filter errors for
     * @return First {@link JSONObject} error contained in internal {@link JSONArray} error responses with a category matching the provided category, or null if none are found
     */
    @DIDInternalElement
    public JSONObject getFirstErrorMatchingCategory(String category) {
        try {
            // Instance methods pass the errors object as both this and target, with the category
            // as the argument.
            JoinPoint jPoint = Factory.makeJP(getFirstErrorMatchingCategoryPart, this, this, category);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, category, jPoint};
            return (JSONObject) aspect.weaveJoinPoint(new GetFirstErrorMatchingCategoryClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String toStringBody(GuestControllerErrors errors, JoinPoint jPoint) {
        try {
            // The argument 2 indents each nesting level by two spaces.
            return errors.backingJSON.toString(2);
        } catch (Exception e) {
            // An empty string is returned instead of throwing so that toString never fails.
            return "";
        }
    }

    /**
     * Return an indented JSON string representation of the errors
     *
     * @return an indented JSON string representation of the errors, or an empty string if it cannot be built
     */
    @Override
    @DIDInternalElement
    public String toString() {
        try {
            JoinPoint jPoint = Factory.makeJP(toStringPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, jPoint};
            return (String) aspect.weaveJoinPoint(new ToStringClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
