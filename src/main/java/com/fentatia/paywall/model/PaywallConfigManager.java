/*
 * Downloads paywall config JSON with OkHttp and caches each response body by URL in a plain
 * HashMap. loadConfig returns a cached body at once through Observable.just; otherwise it returns
 * a deferred Observable that, once subscribed, fetches on the RxJava io scheduler, stores the
 * body, then emits it or signals an error when it is empty.
 */
package com.fentatia.paywall.model;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Singleton @Instrumented public class PaywallConfigManager {

  public Map<String, String> configs = new HashMap<>();
  public OkHttpClient okHttpClient;

  public PaywallConfigManager() {
    okHttpClient = new OkHttpClient();
  }

  private String loadConfigJson(String url) throws IOException {
    okhttp3.Request.Builder builder = new Request.Builder();
    builder.url(url);
    Request request = builder.build();
    // execute() blocks the calling thread, which is why the fetch is subscribed on
    // Schedulers.io().
    Response response = okHttpClient.newCall(request).execute();

    return response.body().string();
  }

  public Observable<String> loadConfig(String url) {
    // The cache is checked when loadConfig is called, not at subscription, so two calls made
    // before the first fetch finishes both download.
    if (configs.keySet().contains(url)) {
      return Observable.just(configs.get(url));
    } else {
      return Observable.create(new ConfigObservableOnSubscribe(url)).subscribeOn(Schedulers.io());
    }
  }

  public class ConfigObservableOnSubscribe implements ObservableOnSubscribe<String> {

    public String url;

    public ConfigObservableOnSubscribe(String url) {
      this.url = url;
    }

    @Override public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
      // An IOException from loadConfigJson escapes subscribe, and Observable.create delivers it to
      // the subscriber as onError.
      PaywallConfigManager.this.configs.put(url, loadConfigJson(url));
      if (!TextUtils.isEmpty(PaywallConfigManager.this.configs.get(url))) {
        emitter.onNext(PaywallConfigManager.this.configs.get(url));
        emitter.onComplete();
      } else {
        emitter.onError(new NullPointerException("Paywall Config is null for url: " + url));
      }
    }
  }
}
