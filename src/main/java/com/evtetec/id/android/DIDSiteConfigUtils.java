/*
 * Site-configuration helpers: fixed lists of address and phone type names, a walker for nested
 * JSON paths, and a filter that keeps only profile fields marked editable. Each public method
 * builds a join point from a static part prepared at class load. It wraps that join point in the
 * matching AjcClosure and passes it to DIDInvocationCountAspect, then casts the result. Any
 * throwable from that call is rethrown unchanged through sneakyThrow, so checked exceptions reach
 * callers undeclared.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class DIDSiteConfigUtils {
    static final String TEMPLATE_FIELD_NAME = "DEFAULT";
    static final String PASSWORD_FIELD_KEY = "password";
    static final String PHONES_FIELD_NAME = "phones";
    static final String PHONE_GUID_FIELD = "phoneGuid";
    static final String ADDRESSES_FIELD_NAME = "addresses";
    static final String ADDRESS_GUID_FIELD = "addressGuid";

    /**
     * getAddressTypesImpl returns this array itself, not a copy, so writing into a returned array
     * changes what every later call sees.
     */
    private static String[] addressTypes = new String[]{
            "BILLING", "HOME", "SCHOOL", "SHIPPING", "WORK"};

    /**
     * getPhoneTypesImpl returns this array as-is, with the same sharing as addressTypes.
     */
    private static String[] phoneTypes = new String[]{
            "DAY", "MOBILE", "NIGHT"};

    /**
     * Follows a path of keys through nested JSONObjects.
     * Returns an empty JSONObject if an object before one of the keys is missing.
     *
     * @param data Start JSONObject
     * @param keys Path of keys to use to find the desired data
     * @return returns the value of the JSONObject at the end of the path. Can return null
     */
    protected static JSONObject getJSONForPath(JSONObject data, String... keys) {
        JSONObject returnValue = data;

        // Example: with data {a:{b:{}}}, path a,b,c gives {} at b, then null at c, and returns
        // null. Path a,x,y gets null at x, and at y that null becomes an empty object.
        for (String k : keys) {
            // A null reached before the last key becomes an empty object, but a miss on the last
            // key leaves null; with no keys, data itself is returned.
            if (returnValue == null) {
                returnValue = new JSONObject();
                break;
            }

            returnValue = returnValue.optJSONObject(k);

        }

        return returnValue;
    }

    /* package-private */
    static final String[] getAddressTypesImpl(final JoinPoint xjp) {
        return addressTypes;
    }

    /* package-private */
    static final String[] getPhoneTypesImpl(final JoinPoint xjp) {
        return phoneTypes;
    }

    /* package-private */
    static final JSONObject filterEditableProfileFieldsImpl(final JSONObject fields, final JoinPoint xjp) {
        // Each value in fields is read as a JSONObject and its editable property is checked. Only
        // an exact EDITABLE match is kept; a missing property reads as an empty string and is
        // dropped.
        JSONObject returnValue = new JSONObject();
        Iterator<String> keyIterator = fields.keys();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            JSONObject keyObject = fields.optJSONObject(key);
            String editable = keyObject.optString("editable");

            if ("EDITABLE".equals(editable)) {
                try {
                    returnValue.put(key, keyObject);
                } catch (JSONException e) {
                    // A failed put is logged and only that field is left out; the loop continues
                    // with the remaining keys.
                    DIDLogger.logException(DIDSiteConfigUtils.class.getSimpleName(), "Error when filtering editable profile fields. This shouldn't happen!", e);
                }
            }
        }

        return returnValue;
    }

    /* Aspect support. Generated code. */

    @DIDInstrumented
    public static String[] getAddressTypes() {
        try {
            // The join point has no this or target; the aspect's result is cast to String[].
            return (String[]) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDSiteConfigUtils$AjcClosure1(new Object[]{Factory.makeJP(getAddressTypesJoinPoint, (Object)null, (Object)null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static JoinPoint.StaticPart getAddressTypesJoinPoint;

    @DIDInstrumented
    public static String[] getPhoneTypes() {
        try {
            // Same pattern as getAddressTypes, using AjcClosure3 and its own static part.
            return (String[]) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDSiteConfigUtils$AjcClosure3(new Object[]{Factory.makeJP(getPhoneTypesJoinPoint, (Object)null, (Object)null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static JoinPoint.StaticPart getPhoneTypesJoinPoint;

    @DIDInstrumented
    public static JSONObject filterEditableProfileFields(final JSONObject fields) {
        try {
            // Here fields is both the join point's argument and closure slot 0, so AjcClosure5 can
            // hand it to the Impl.
            return (JSONObject)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDSiteConfigUtils$AjcClosure5(new Object[]{fields, Factory.makeJP(filterEditableProfileFieldsJoinPoint, (Object)null, (Object)null, fields)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static JoinPoint.StaticPart filterEditableProfileFieldsJoinPoint;

    static {
        // Runs once at class load, so all three static parts exist before any public wrapper reads
        // them.
        preClinit();
    }

    /* Aspect support. Generated code. */
    private static void preClinit() {
        Factory factory = new Factory("DIDSiteConfigUtils.java", DIDSiteConfigUtils.class);
        getAddressTypesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAddressTypes", "com.evtetec.id.android.DIDSiteConfigUtils", "", "", "", "[Ljava.lang.String;"), 38);
        getPhoneTypesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getPhoneTypes", "com.evtetec.id.android.DIDSiteConfigUtils", "", "", "", "[Ljava.lang.String;"), 43);
        filterEditableProfileFieldsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "filterEditableProfileFields", "com.evtetec.id.android.DIDSiteConfigUtils", "org.json.JSONObject", "profileFieldTemplate", "", "org.json.JSONObject"), 49);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site. The RuntimeException return type
        // lets callers write throw sneakyThrow(t), so no return value is needed after the catch.
        throw (T) thrown;
    }
}
