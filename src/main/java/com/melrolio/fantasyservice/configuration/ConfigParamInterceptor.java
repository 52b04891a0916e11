/*
 * Appends the seven values of a StandardQueryParameters object to the URL of every OkHttp request
 * before passing the request on down the chain.
 */
package com.melrolio.fantasyservice.configuration;

import com.melrolio.fantasyservice.StandardQueryParameters;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConfigParamInterceptor implements Interceptor {
  public final StandardQueryParameters config;

  public ConfigParamInterceptor(StandardQueryParameters config) {
    this.config = config;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();

    HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
    // The parameters are read from config on each request and added in a fixed order, first
    // through seventh, each through UrlQueryHelper.
    StandardQueryParameters params = config;
    UrlQueryHelper.addQueryParameter(urlBuilder, params.firstParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.secondParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.thirdParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.fourthParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.fifthParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.sixthParameter);
    UrlQueryHelper.addQueryParameter(urlBuilder, params.seventhParameter);
    requestBuilder.url(urlBuilder.build());

    // The request is built through New Relic's OkHttp instrumentation rather than
    // requestBuilder.build(). Method, headers and body come from the original request via
    // newBuilder, and the response is returned unchanged.
    Request newRequest = OkHttp3Instrumentation.build(requestBuilder);
    return chain.proceed(newRequest);
  }
}
