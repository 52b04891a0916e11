/*
 * Retrofit declarations of the two OAuth client endpoints that SecurityService calls.
 */
package com.adobe.adobepass.accessenabler.services.security;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.PassApplication;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SecurityServiceAPI {

    /**
     * The leading slash makes Retrofit resolve these paths against the host, dropping any path in
     * the base URL; the fields are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("/o/client/token")
    Call<AccessCode> token(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> fields);


    /**
     * Not form-encoded: the body map is serialized by the Retrofit converter, and SecurityService
     * sets a JSON Content-Type header.
     */
    @POST("/o/client/register")
    Call<PassApplication> register(@HeaderMap Map<String, String> headers,
                                   @Body Map<String, String> body);
}
