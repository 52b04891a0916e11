/*
 * Lazily creates one shared Retrofit client whose base URL is the staging or production host,
 * chosen by a staging substring test.
 */
package com.adobe.adobepass.accessenabler.services.network;

import com.adobe.adobepass.accessenabler.models.legacy.AEConverterFactory;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkRetrofit {
    public static Retrofit retrofit = null;
    private static final String STAGING_URL = "https://sp.auth-staging.adobe.com";
    private static final String PASS_URL = "https://sp.auth.adobe.com";

    public static Retrofit getRetrofitClient(String url) {
        String spUrl = null;

        if(url != null && url.contains("staging")) {
            spUrl = STAGING_URL;
        } else {
            spUrl = PASS_URL;
        }

        // The host is chosen on every call but used only on the first; later calls return the
        // cached client, whatever URL they pass.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(spUrl);
            // Retrofit asks factories in registration order, so PASSLEGACY methods get raw strings
            // and all other methods fall through to Gson.
            builder.addConverterFactory(AEConverterFactory.create());
            Gson gson = new Gson();
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = builder.build();
        }
        return retrofit;
    }
}
