/*
 * Fetches the advertising ID from the application singleton as an RxJava Observable that runs on
 * the io scheduler.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine;

import android.content.Context;
import androidx.annotation.VisibleForTesting;

import com.solrotix.fantasy.ESPNFantasyApplication;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AdvertisingIdManager {

    @VisibleForTesting
    Context context;

    private Observable<String> observable;

    public AdvertisingIdManager(Context context) {
        this.context = context;
    }

    public Observable<String> getAdvertisingId() {
        // Built on first call and then reused. cache() makes the lookup run once per Observable
        // for all subscribers, and any error becomes an empty string instead of reaching onError.
        if (observable == null) {
            observable = Observable.fromCallable(() -> ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                    .cache();
        }

        return observable;
    }
}
