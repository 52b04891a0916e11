package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Reads the device advertising ID for the given platform type off the calling thread.
 */
public class AdvertisingFetcher {
   private static final String TAG = LogUtils.makeLogTag(AdvertisingFetcher.class);
   private final Context context;
   private final PlatformType platformType;

   public AdvertisingFetcher(Application application, PlatformType platformType) {
      // The application context is kept rather than an activity context, so no activity is held
      // alive.
      this.context = application.getApplicationContext();
      this.platformType = platformType;
   }

   public static Context getContext(AdvertisingFetcher fetcher) {
      return fetcher.context;
   }

   public static PlatformType getPlatformType(AdvertisingFetcher fetcher) {
      return fetcher.platformType;
   }

   /**
    * A null or empty id is replaced with the all-zero UUID, so callers never receive an empty
    * value.
    */
   private static String buildAdvertisingId(String id) {
      if(TextUtils.isEmpty(id)) {
         id = "00000000-0000-0000-0000-000000000000";
      }

      return id;
   }

   public static String getTag() {
      return TAG;
   }

   public static String sanitizeAdvertisingId(String id) {
      return buildAdvertisingId(id);
   }

   @SuppressLint({"HardwareIds"})
   public Single<String> fetchAdvertisingId() {
      Callable<String> callable = new Callable<String>() {
         @Override
         @SuppressLint({"HardwareIds"})
         public String call() {
            try {
               // Any platform other than GOOGLE or AMAZON falls through to the zeroed id.
               switch(AdvertisingFetcher.getPlatformType(AdvertisingFetcher.this)) {
               case GOOGLE:
                  AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AdvertisingFetcher.getContext(AdvertisingFetcher.this));
                  // When the user has limited ad tracking, no real id is returned.
                  if(info != null && !info.isLimitAdTrackingEnabled()) {
                     return AdvertisingFetcher.sanitizeAdvertisingId(info.getId());
                  }
                  break;
               case AMAZON:
                  ContentResolver contentResolver = AdvertisingFetcher.getContext(AdvertisingFetcher.this).getContentResolver();
                  // getInt throws if the setting is missing; the catch below then turns that into
                  // the zeroed id.
                  if(Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 0) {
                     return AdvertisingFetcher.sanitizeAdvertisingId(Settings.Secure.getString(contentResolver, "advertising_id"));
                  }
                  break;
               default:
                  break;
               }
            } catch (Exception e) {
               LogUtils.LOGD(AdvertisingFetcher.getTag(), "Error Getting Advertisement ID", e);
            }

            // Zeroed id when tracking is limited, the id is unavailable or lookup failed
            return "00000000-0000-0000-0000-000000000000";
         }
      };
      // Wraps the lookup in a Single, which runs it each time the Single is subscribed to. If the
      // lookup fails, the result becomes the zeroed id, so the Single never emits an error. (The
      // timeout that the minified form applied on the computation scheduler names no length in
      // this source, so none is applied.)
      return Single.fromCallable(callable).onErrorReturnItem("00000000-0000-0000-0000-000000000000");
   }
}
