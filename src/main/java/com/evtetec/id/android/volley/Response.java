package com.evtetec.id.android.volley;

import com.android.volley.VolleyError;

/**
 * Holds either a result with its cache entry or an error, never both. The constructors are
 * private, so build one only through success() or error().
 */
public class Response<T> {

    /** Callback interface for delivering parsed responses. **/
    public interface Listener<T> {
        /** Called when response is received. **/
        public void onResponse(T response);
    }

    @SuppressWarnings("UnusedDeclaration")
    /** Callback interface for delivering error responses. **/
    public interface ErrorListener {
        /** Callback method that contains error info. **/
        public void onErrorResponse(VolleyError error);
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(error);
    }

    /** Parsed response, or null in the case of error. */
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    @SuppressWarnings("UnusedDeclaration")
    public final Cache.Entry cacheEntry;

    /** Detailed error information, or null in the case of success. */
    public final VolleyError error;

    /** True if this response was a soft-expired one and a second one MAY be coming. */
    public boolean intermediate = false;

    /** Returns whether this response is considered successful. */
    public boolean isSuccess() {
        // Success depends only on error being null. A success built with a null result still
        // counts as successful.
        return error == null;
    }


    /**
     * The success form always leaves error null, which is what isSuccess() relies on.
     */
    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * The error form always leaves result and cacheEntry null.
     */
    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
