/*
 * Fetches affiliate details for an ID over HTTP and hands the first row's data to a callback. The
 * constructor builds the Retrofit service once, so each fetchProvidor call only enqueues an
 * asynchronous request that carries the stored API key. The callback's onSuccess receives the
 * first row's data. onFailure is called for a missing body, for no rows, for a null first row or
 * null data, and for transport errors.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ProvidorFetcher extends BaseFetcher {
  final static String TAG = LogUtils.makeLogTag(ProvidorFetcher.class);
  private final ProvidorService providorService;
  private final String apiKey;

  public ProvidorFetcher(OkHttpClient okHttpClient, Moshi moshi, String baseUrl, String apiKey) {
    super(okHttpClient, moshi);
    this.apiKey = apiKey;
    // Retrofit rejects a baseUrl whose path does not end in a slash, so a malformed baseUrl makes
    // this constructor throw.
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build();
    providorService = retrofit.create(ProvidorService.class);
  }

  public void fetchProvidor(String id, OutcomeCallbackWith<ProvidorResponse.Row.Providor> providorCallback) {
    providorService.affiliateData(id, apiKey).enqueue(new Callback<ProvidorResponse>() {
      @Override
      public void onResponse(Call<ProvidorResponse> call, Response<ProvidorResponse> response) {
        LogUtils.LOGD(TAG, "Received Providor Response");
        // A non-2xx status leaves body() null and falls into the failure branch. Only row 0 is
        // ever read, and any further rows are ignored.
        if (response.body() != null && response.body().rows.size() > 0) {
          ProvidorResponse.Row row = response.body().rows.get(0);
          if(row != null && row.data != null) {
            providorCallback.onSuccess(row.data);
          } else {
            LogUtils.LOGE(TAG, "Received Providor Response: No Providors");
            providorCallback.onFailure();
          }
        } else {
          LogUtils.LOGE(TAG, "Received Providor Response: No Clients");
          providorCallback.onFailure();
        }
      }

      @Override
      public void onFailure(Call<ProvidorResponse> call, Throwable t) {
        LogUtils.LOGE(TAG, "Failed to Receive Providor Response", t);
        providorCallback.onFailure();
      }
    });
  }

  public interface ProvidorService {
    /**
     * The adobeId and apikey values are appended to the fixed includeProperties=true query.
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("affiliateApi/affiliates?includeProperties=true")
    Call<ProvidorResponse> affiliateData(@Query("adobeId") String adobeId, @Query("apikey") String apiKey);
  }
}
