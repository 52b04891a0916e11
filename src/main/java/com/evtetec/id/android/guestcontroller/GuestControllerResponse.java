/*
 * Holds a parsed guest-controller reply: raw and data JSON, headers, a status code and an Error
 * whose list of GCError entries carries codes, categories and input names, bound to JSON keys
 * through Gson's SerializedName. isSuccess counts a reply as failed only when an error is present
 * and its upper-cased key category is in a fixed list. getErrorCodes flattens the errors into a
 * lower-case, comma-separated code:inputName string, and getKeyError picks and caches the code of
 * the first error whose category matches the key category. isSuccess, getErrorCodes and every
 * GCError accessor build an AspectJ join point and run their static ...Body counterpart through
 * DIDInvocationCountAspect by way of a numbered closure class, rethrowing any throwable unchecked.
 */
package com.evtetec.id.android.guestcontroller;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

@DIDInternalElement
@SuppressWarnings("unused")
public class GuestControllerResponse {
    // Key categories for which a response with an error is not a success
    private static final List<String> KEY_CATEGORIES_INDICATING_SUCCESS_FALSE = Arrays.asList("GC_CODE_OR_CONFIG_ERROR",
            "SYSTEM_UNAVAILABLE",
            "UNKNOWN_ERROR",
            "SERVICE_UNAVAILABLE");
    public static final String ETAG = "eTag";
    /**
     * Static part for the isSuccess join point, set once in ajc$preClinit; isSuccess combines it
     * with the current instance on each call.
     */
    private static JoinPoint.StaticPart isSuccessJoinPoint;
    private static JoinPoint.StaticPart getErrorCodesJoinPoint;
    /**
     * Filled from the JSON key error; null means no error, which makes hasError false and
     * isSuccess true.
     */
    @SuppressWarnings("CanBeFinal")
    @SerializedName("error")
    private Error error;
    private JSONObject raw;
    /**
     * hasData reports true only when DIDUtils.isNullOrEmpty(data) is false.
     */
    private JSONObject data;
    private Map<String, String> headers;
    private int statusCode;
    /**
     * Cache for getKeyError: once a matching code is found, later calls return it without
     * rescanning; while no match exists it stays null and the scan repeats. Replacing error
     * afterwards does not clear it.
     */
    private String keyError;

    static {
        // Runs at class initialisation, so the static parts exist before any wrapper calls
        // Factory.makeJP with them.
        ajc$preClinit();
    }

    /**
     * Creates a Factory tied to this class and records one method-execution static part for each
     * wrapped method, each carrying its signature strings (modifiers, name, declaring type,
     * parameter types and names, return type) and a number.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("GuestControllerResponse.java", GuestControllerResponse.class);
        isSuccessJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSuccess", "com.evtetec.id.android.guestcontroller.GuestControllerResponse", "", "", "", "boolean"), 107);
        getErrorCodesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorCodes", "com.evtetec.id.android.guestcontroller.GuestControllerResponse", "", "", "", "java.lang.String"), 118);
    }

    public GuestControllerResponse() {
    }

    public JSONObject getRaw() {
        return this.raw;
    }

    public void setRaw(JSONObject raw) {
        this.raw = raw;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public JSONObject getData() {
        return this.data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Error getError() {
        return this.error;
    }

    public void setError(Error guestControllerError) {
        this.error = guestControllerError;
    }

    public boolean hasData() {
        return !DIDUtils.isNullOrEmpty(this.data);
    }

    public boolean hasError() {
        return this.error != null;
    }

    /**
     * Returns the code of the first GCError whose category equals the key category, ignoring case,
     * and caches it. Example: key category ABC with errors [{category x, code c1}, {category abc,
     * code c2}] gives c2. It returns null when there is no error, no key category, an empty error
     * list or no match.
     */
    protected String getKeyError() {
        if (this.keyError != null) {
            return this.keyError;
        }

        // All three checks must pass before the scan, so getErrors is only iterated when it is
        // non-null and non-empty.
        if (hasError() && getError().getKeyCategory() != null && getError().hasErrors()) {
            Iterator<GCError> iterator = getError().getErrors().iterator();
            while (iterator.hasNext()) {
                GCError gcError = iterator.next();
                // getKeyCategory already lower-cases its value, and equalsIgnoreCase lets the
                // entry's own category be in any case.
                if (gcError.getCategory().equalsIgnoreCase(getError().getKeyCategory())) {
                    this.keyError = gcError.getCode();
                    // Stopping at the first match means later errors with the same category cannot
                    // replace the cached code.
                    break;
                }
            }
        }

        return this.keyError;
    }

    /**
     * A reply succeeds unless an error is present whose key category, upper-cased with Locale.US,
     * is in the list; a missing key category also counts as success. Example: key category
     * system_unavailable becomes SYSTEM_UNAVAILABLE, which is in the list, so the result is false;
     * FOO is not in the list, so the result is true. Locale.US keeps the case mapping the same
     * under any default locale.
     */
    static final boolean isSuccessBody(GuestControllerResponse guestControllerResponse, JoinPoint joinPoint) {
        if (!guestControllerResponse.hasError()) {
            return true;
        }

        String keyCategory = guestControllerResponse.getError().getKeyCategory();

        return keyCategory == null || !KEY_CATEGORIES_INDICATING_SUCCESS_FALSE.contains(keyCategory.toUpperCase(Locale.US));
    }

    /**
     * Builds a join point with this as both this and target, wraps isSuccessBody in AjcClosure1
     * with the instance and join point as state, and passes it to the aspect.
     */
    @DIDInternalElement
    public boolean isSuccess() {
        try {
            JoinPoint joinPoint = Factory.makeJP(isSuccessJoinPoint, this, this);
            // linkClosureAndJoinPoint attaches the closure to the join point with the flag value
            // every wrapper here shares; the aspect returns an Object, which
            // Conversions.booleanValue unboxes.
            return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body, checked or not, leaves unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Joins the errors as code, or code:inputName when an input name is set, separated by commas,
     * then lower-cases the whole string with Locale.US. Example: errors {A, email} and {B, null}
     * give a:email,b. No error or an empty error list gives an empty string.
     */
    static final String getErrorCodesBody(GuestControllerResponse guestControllerResponse, JoinPoint joinPoint) {
        StringBuilder builder = new StringBuilder();

        if (guestControllerResponse.hasError() && guestControllerResponse.getError().hasErrors()) {
            List<GuestControllerResponse.GCError> errors = guestControllerResponse.getError().getErrors();

            for (GCError gcError : errors) {

                // A null code is appended as the text null, because StringBuilder.append writes
                // null that way.
                builder.append(gcError.getCode());
                if (gcError.getInputName() != null) {
                    builder.append(":");
                    builder.append(gcError.getInputName());
                }
                // A comma follows each entry except the one found at the last index, so the string
                // has no trailing separator.
                if (guestControllerResponse.isCurrentErrorNotLastInCollection(gcError, errors)) {
                    builder.append(",");
                }
            }
        }
        return builder.toString().toLowerCase(Locale.US);
    }

    /**
     * Same wrapping as isSuccess, but with AjcClosure3, and the aspect's returned Object is cast
     * back to String.
     */
    @DIDInternalElement
    public String getErrorCodes() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getErrorCodesJoinPoint, this, this);
            return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Compares the position of gcError with the last index. indexOf uses equals, which GCError
     * does not override here, so entries are matched by identity. getErrorCodesBody reaches this
     * only with a non-empty list.
     */
    protected boolean isCurrentErrorNotLastInCollection(GCError gcError, List<GCError> errors) {
        return errors.indexOf(gcError) != errors.size() - 1;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // accepts that the path ends there.
        throw (T) thrown;
    }

    /**
     * Error envelope holding conversation and correlation ids, a key category and the GCError
     * list, each bound to the JSON key of the same name. As a non-static inner class, each
     * instance belongs to an enclosing GuestControllerResponse.
     */
    @DIDInternalElement
    public class Error {
        @SuppressWarnings("CanBeFinal")
        @SerializedName("conversationId")
        private String conversationId;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("correlationId")
        private String correlationId;
        /**
         * Stored as received; the getter lower-cases it, while hasKeyCategory tests the stored
         * value.
         */
        @SuppressWarnings("CanBeFinal")
        @SerializedName("keyCategory")
        private String keyCategory;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("errors")
        private ArrayList<GCError> errors;

        /**
         * Returns the key category lower-cased with Locale.US, or null. isSuccessBody upper-cases
         * it again before looking it up in the list, and getKeyError compares it ignoring case.
         */
        public String getKeyCategory() {
            return this.keyCategory == null ? null : this.keyCategory.toLowerCase(Locale.US);
        }

        public void setKeyCategory(String keyCategory) {
            this.keyCategory = keyCategory;
        }

        public String getConversationId() {
            return this.conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getCorrelationId() {
            return this.correlationId;
        }

        public void setCorrelationId(String correlationId) {
            this.correlationId = correlationId;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this Error.
         */
        public ArrayList<GCError> getErrors() {
            return this.errors;
        }

        /**
         * Both null and empty count as having no errors; getKeyError and getErrorCodesBody check
         * this before iterating.
         */
        public boolean hasErrors() {
            return this.errors != null && !this.errors.isEmpty();
        }

        /**
         * An empty string counts as absent here, although getKeyCategory would return it and
         * isSuccessBody would find it missing from the list and report success.
         */
        public boolean hasKeyCategory() {
            return this.keyCategory != null && this.keyCategory.length() > 0;
        }

        public void setErrors(ArrayList<GCError> errors) {
            this.errors = errors;
        }
    }

    /**
     * One error entry with code, category, inputName, data, timestamp, errorId and
     * developerMessage. Each accessor sends its static ...Body method through its own closure and
     * the aspect, in the same way as isSuccess.
     */
    @DIDInternalElement
    public class GCError {
        /**
         * One static part per accessor, all set by the static initializer below before any
         * accessor can run.
         */
        private static JoinPoint.StaticPart getCodeJoinPoint;
        private static JoinPoint.StaticPart hasCodeJoinPoint;
        private static JoinPoint.StaticPart setCodeJoinPoint;
        private static JoinPoint.StaticPart getCategoryJoinPoint;
        private static JoinPoint.StaticPart setCategoryJoinPoint;
        private static JoinPoint.StaticPart getInputNameJoinPoint;
        private static JoinPoint.StaticPart setInputNameJoinPoint;
        private static JoinPoint.StaticPart getDataJoinPoint;
        private static JoinPoint.StaticPart setDataJoinPoint;
        private static JoinPoint.StaticPart getTimestampJoinPoint;
        private static JoinPoint.StaticPart setTimestampJoinPoint;
        private static JoinPoint.StaticPart getErrorIdJoinPoint;
        private static JoinPoint.StaticPart setErrorIdJoinPoint;
        private static JoinPoint.StaticPart getDeveloperMessageJoinPoint;
        private static JoinPoint.StaticPart setDeveloperMessageJoinPoint;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("code")
        private String code;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("category")
        private String category;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("inputName")
        private String inputName;
        /**
         * Kept as a String, unlike the JSONObject data of the outer class.
         */
        @SuppressWarnings("CanBeFinal")
        @SerializedName("data")
        private String data;
        /**
         * Kept as the raw string; nothing in this class parses it.
         */
        @SuppressWarnings("CanBeFinal")
        @SerializedName("timestamp")
        private String timestamp;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("errorId")
        private String errorId;
        @SuppressWarnings("CanBeFinal")
        @SerializedName("developerMessage")
        private String developerMessage;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            // Same pattern as the outer class, but each signature names the nested $GCError type,
            // and setter signatures also give the parameter type and name.
            Factory factory = new Factory("GuestControllerResponse.java", GCError.class);
            getCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCode", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 223);
            hasCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCode", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "boolean"), 229);
            setTimestampJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTimestamp", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "timestamp", "", "void"), 274);
            getErrorIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorId", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 279);
            setErrorIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrorId", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "errorId", "", "void"), 284);
            getDeveloperMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeveloperMessage", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 289);
            setDeveloperMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeveloperMessage", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "developerMessage", "", "void"), 294);
            setCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCode", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "code", "", "void"), 234);
            getCategoryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCategory", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 239);
            setCategoryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCategory", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "category", "", "void"), 244);
            getInputNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInputName", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 249);
            setInputNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInputName", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "inputName", "", "void"), 254);
            getDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getData", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 259);
            setDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setData", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "java.lang.String", "data", "", "void"), 264);
            getTimestampJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimestamp", "com.evtetec.id.android.guestcontroller.GuestControllerResponse$GCError", "", "", "", "java.lang.String"), 269);
        }

        /**
         * Each body method holds the real logic; the public accessor passes the instance and join
         * point into a closure, and the closure's run calls back here.
         */
        static final String getCodeBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.code;
        }

        @DIDInternalElement
        public String getCode() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getCodeJoinPoint, this, this);
                // Uses GCError's AjcClosure1, not the outer class's. Closure numbers rise by two
                // in declaration order (getCode 1, hasCode 3, setCode 5, and so on to
                // setDeveloperMessage 29), and each must match its body or a different field is
                // read.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final boolean hasCodeBody(GCError gcError, JoinPoint joinPoint) {
            // True only for a non-null, non-empty code; a code made only of spaces still counts as
            // present.
            return gcError.code != null && gcError.code.length() > 0;
        }

        @DIDInternalElement
        public boolean hasCode() {
            try {
                JoinPoint joinPoint = Factory.makeJP(hasCodeJoinPoint, this, this);
                // The aspect returns an Object, and Conversions.booleanValue turns it back into
                // the primitive.
                return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648)));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setCodeBody(GCError gcError, String code, JoinPoint joinPoint) {
            // Writes the field directly, with no null check or trimming, so a later hasCode
            // reflects exactly this value.
            gcError.code = code;
        }

        @DIDInternalElement
        public void setCode(String code) {
            try {
                // Setters also give the new value to makeJP as the join point's argument and place
                // it in the closure state between the instance and the join point, matching the
                // state[1] cast in AjcClosure5.
                JoinPoint joinPoint = Factory.makeJP(setCodeJoinPoint, this, this, code);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // The aspect's return value is ignored, since AjcClosure5.run returns null.
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure5(new Object[]{this, code, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getCategoryBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.category;
        }

        @DIDInternalElement
        public String getCategory() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getCategoryJoinPoint, this, this);
                // Cast to String, because getCategoryBody returns the field unchanged and
                // getKeyError calls equalsIgnoreCase on the result.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure7(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setCategoryBody(GCError gcError, String category, JoinPoint joinPoint) {
            gcError.category = category;
        }

        @DIDInternalElement
        public void setCategory(String category) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setCategoryJoinPoint, this, this, category);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure9, whose run expects the category in state[1].
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure9(new Object[]{this, category, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getInputNameBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.inputName;
        }

        @DIDInternalElement
        public String getInputName() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getInputNameJoinPoint, this, this);
                // getErrorCodesBody calls this and adds a colon and the name only when the result
                // is non-null.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure11(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setInputNameBody(GCError gcError, String inputName, JoinPoint joinPoint) {
            gcError.inputName = inputName;
        }

        @DIDInternalElement
        public void setInputName(String inputName) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setInputNameJoinPoint, this, this, inputName);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure13, whose run expects the input name in state[1].
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure13(new Object[]{this, inputName, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getDataBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.data;
        }

        @DIDInternalElement
        public String getData() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getDataJoinPoint, this, this);
                // Uses AjcClosure15, which returns the stored string unchanged.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure15(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setDataBody(GCError gcError, String data, JoinPoint joinPoint) {
            gcError.data = data;
        }

        @DIDInternalElement
        public void setData(String data) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setDataJoinPoint, this, this, data);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure17, whose run expects the data string in state[1].
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure17(new Object[]{this, data, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getTimestampBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.timestamp;
        }

        @DIDInternalElement
        public String getTimestamp() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getTimestampJoinPoint, this, this);
                // Uses AjcClosure19, which returns the stored string unchanged.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure19(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setTimestampBody(GCError gcError, String timestamp, JoinPoint joinPoint) {
            gcError.timestamp = timestamp;
        }

        @DIDInternalElement
        public void setTimestamp(String timestamp) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setTimestampJoinPoint, this, this, timestamp);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure21, whose run expects the timestamp in state[1].
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure21(new Object[]{this, timestamp, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getErrorIdBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.errorId;
        }

        @DIDInternalElement
        public String getErrorId() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getErrorIdJoinPoint, this, this);
                // Uses AjcClosure23, which returns the stored string unchanged.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure23(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setErrorIdBody(GCError gcError, String errorId, JoinPoint joinPoint) {
            gcError.errorId = errorId;
        }

        @DIDInternalElement
        public void setErrorId(String errorId) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setErrorIdJoinPoint, this, this, errorId);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure25, whose run expects the error id in state[1].
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure25(new Object[]{this, errorId, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final String getDeveloperMessageBody(GCError gcError, JoinPoint joinPoint) {
            return gcError.developerMessage;
        }

        @DIDInternalElement
        public String getDeveloperMessage() {
            try {
                JoinPoint joinPoint = Factory.makeJP(getDeveloperMessageJoinPoint, this, this);
                // Uses AjcClosure27, which returns the stored string unchanged.
                return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure27(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void setDeveloperMessageBody(GCError gcError, String developerMessage, JoinPoint joinPoint) {
            gcError.developerMessage = developerMessage;
        }

        @DIDInternalElement
        public void setDeveloperMessage(String developerMessage) {
            try {
                JoinPoint joinPoint = Factory.makeJP(setDeveloperMessageJoinPoint, this, this, developerMessage);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Uses AjcClosure29, whose run expects the message in state[1] and returns null,
                // so nothing is read from the aspect's result.
                aspect.weaveJoinPoint(new GuestControllerResponse$GCError$AjcClosure29(new Object[]{this, developerMessage, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }
}
