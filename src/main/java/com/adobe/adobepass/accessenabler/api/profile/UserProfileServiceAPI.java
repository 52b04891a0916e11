/*
 * Declares Retrofit endpoints for the authentication session, device metadata, user metadata and
 * TempPass SAML authentication, each returning the raw String body. The first three are
 * form-encoded POSTs with per-call headers.
 */
package com.adobe.adobepass.accessenabler.api.profile;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserProfileServiceAPI {

    @FormUrlEncoded
    @POST("/adobe-services/sessionDevice")
    @PASSLEGACY("authn")
    Call<String> userprofile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST("/adobe-services/getMetadataDevice")
    @PASSLEGACY("metadatadevice")
    Call<String> metadatadevice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST("/adobe-services/usermetadata")
    @PASSLEGACY("usermetadata")
    Call<String> metadatauser(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> field);

    /**
     * Unlike the others, temppass sends its data as query parameters with no form body, and it
     * takes the data map before the headers.
     */
    @POST("/adobe-services/authenticate/saml")
    @PASSLEGACY("authn")
    Call<String> temppass(@QueryMap Map<String, String> dataMap, @HeaderMap Map<String, String> header);


}
