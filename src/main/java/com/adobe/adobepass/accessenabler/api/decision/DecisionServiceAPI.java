/*
 * Declares Retrofit endpoints for preauthorization, device authorization and media tokens. The
 * three legacy calls are form-encoded POSTs whose raw body comes back as a String. preauthorize is
 * a GET that sends its map as query parameters and has its body converted to a
 * PreauthorizeResponse.
 */
package com.adobe.adobepass.accessenabler.api.decision;

import com.adobe.adobepass.accessenabler.models.decision.PreauthorizeResponse;
import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DecisionServiceAPI {
    /**
     * Retrofit sends one resource_id form field per element of the list, next to the fields taken
     * from the map.
     */
    @PASSLEGACY("preauthorization")
    @FormUrlEncoded
    @POST("/adobe-services/preauthorize")
    Call<String> legacyPreauthorize(@HeaderMap Map<String, String> header,
                                    @FieldMap Map<String, String> field,
                                    @Field("resource_id") ArrayList<String> resource_id);

    @retrofit2.http.GET("/api/v1/preauthorize")
    Call<PreauthorizeResponse> preauthorize(@retrofit2.http.HeaderMap Map<String, String> header,
                                            @retrofit2.http.QueryMap Map<String, String> field);

    @PASSLEGACY("authorization")
    @FormUrlEncoded
    @POST("/adobe-services/authorizeDevice")
    Call<String> authorizeDevice(@HeaderMap Map<String, String> header,
                                 @FieldMap Map<String, String> field);

    @PASSLEGACY("mediatoken")
    @FormUrlEncoded
    @POST("/adobe-services/deviceShortAuthorize")
    Call<String> mediatoken(@HeaderMap Map<String, String> header,
                            @FieldMap Map<String, String> field);
}
