/*
 * Retrofit declaration of the regcode request used by RegCodeService.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import com.adobe.adobepass.accessenabler.models.RegistrationCode;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RegCodeServiceAPI {
    /**
     * The requestor id fills the path segment, the header and query maps are added to the request,
     * and the field map becomes the form-encoded body.
     */
    @FormUrlEncoded
    @POST("/reggie/v1/{requestor}/regcode")
    Call<RegistrationCode> regcode(@Path("requestor") String requestor,
                                           @HeaderMap Map<String, String> headers,
                                           @QueryMap Map<String, String> qpar,
                                           @FieldMap Map<String, String> pdata);
}
