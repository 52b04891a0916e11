package com.melrolio.fantasyservice.configuration;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rebuilds every request passing through with the query parameter version=24 added to the URL.
 * Method, headers and body carry over through newBuilder().
 */
public final class VersionParamInterceptor implements Interceptor {
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();

    HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
    urlBuilder.addQueryParameter("version", "24");
    requestBuilder.url(urlBuilder.build());

    // The request is built through the New Relic OkHttp3 instrumentation helper rather than
    // requestBuilder.build().
    Request newRequest = OkHttp3Instrumentation.build(requestBuilder);
    return chain.proceed(newRequest);
  }
}
