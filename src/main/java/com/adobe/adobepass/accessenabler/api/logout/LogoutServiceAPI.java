/*
 * Declares the TempPass logout endpoint used by LogoutService: a POST whose map travels as URL
 * query parameters, returning the raw String body.
 */
package com.adobe.adobepass.accessenabler.api.logout;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LogoutServiceAPI {
    @PASSLEGACY("logout")
    @POST("/adobe-services/logout")
    Call<String> temppasslogout(@QueryMap Map<String, String> field);

}
