/*
 * Retrofit interface for the configuration endpoint: the requestor fills the path segment of a
 * .json resource, and callers supply all headers and query options as maps, with the body parsed
 * into a PassConfiguration.
 */
package com.adobe.adobepass.accessenabler.api.configuration;

import com.adobe.adobepass.accessenabler.models.PassConfiguration;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Interface to allow http get for JSON data
 */
public interface ConfigurationServiceAPI {

    @GET("/adobe-services/config/{requestor}.json")
    Call<PassConfiguration> getConfiguration(
        @Path("requestor") String requestor,
        @HeaderMap Map<String, String> headers,
        @QueryMap Map<String, String> options
    );
}
