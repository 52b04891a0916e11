/*
 * Creates and owns two Nielsen SDK instances, one for configuration.appId and one for
 * configuration.ePlusAppId, and rebuilds or tears them down as Nielsen consent changes. An
 * instance is built only when the privacy provider reports Nielsen consent and
 * configuration.enabled or dtvrEnabled is set; otherwise its field stays null, so callers of the
 * getters must handle null. After a consent change, callers should invoke updateNielsenConsent. It
 * fills any null instance while consent is granted and ends and closes both when consent is
 * revoked.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

import com.solrotix.logging.Logger;
import com.nielsen.app.sdk.IAppNotifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NielsenInstanceManager {

  private static final String TAG = Logger.tagFor(VideoPlaybackTrackerFactory.class);
  public static final int DEFAULT_ZERO = 0;

  private final Application application;
  private final ConfigResponse.ConfigNielsen configuration;

  private NielsenAppSdk appSdk;
  private NielsenAppSdk appSdkEPlus;
  private final DataPrivacyComplianceProvider dataPrivacyComplianceProvider;

  public NielsenInstanceManager(Application application,
      ConfigResponse.ConfigNielsen configuration,
      DataPrivacyComplianceProvider dataPrivacyComplianceProvider,
      boolean isDebugEnabled) {
    this.configuration = configuration;
    this.application = application;
    this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider;
    // Both instances are created eagerly here, and either one may start out null.
    appSdk = getInstance(configuration.appId, isDebugEnabled);
    appSdkEPlus = getInstance(configuration.ePlusAppId, isDebugEnabled);
  }

  /**
   * Returns null when consent is missing or both configuration flags are off, so the same two
   * checks gate the regular instance and the ePlus instance.
   */
  private NielsenAppSdk getInstance(String appId, boolean isDebugEnabled) {
    NielsenAppSdk result = null;

    if (dataPrivacyComplianceProvider.hasNielsenConsent()) {
      if (configuration.enabled || configuration.dtvrEnabled) {
        result = new NielsenAppSdk(
            application, appId, getNielsenConfig(appId, configuration.sfCode, isDebugEnabled),
            new IAppNotifier() {
              @Override
              public void onAppSdkEvent(long timestamp, int event_code, String description) {
                if (event_code == 2001) {
                  if (configuration.enabled) {
                  }
                  if (configuration.dtvrEnabled) {
                  }
                }
              }
            });
      }
    }
    return result;
  }

  /**
   * Builds the SDK config JSON from appid and sfcode and adds nol_devDebug=DEBUG only when
   * isDebugEnabled is true; with debug off, the object holds just the two keys.
   */
  private JSONObject getNielsenConfig(String appID, String sfcode, boolean isDebugEnabled) {
    Map<String, String> configuration = new HashMap<>();
    configuration.put("appid", appID);
    configuration.put("sfcode", sfcode);

    if (isDebugEnabled) {
      configuration.put("nol_devDebug", "DEBUG");
    }

    return new JSONObject(configuration);
  }

  /**
   * NielsenTrackingManager reads this once when it is built, so an instance recreated later by
   * updateNielsenConsent reaches only trackers constructed afterwards.
   */
  public NielsenAppSdk getAppSdk() {
    return appSdk;
  }

  public NielsenAppSdk getAppSdkEPlus() {
    return appSdkEPlus;
  }

  public ConfigResponse.ConfigNielsen getConfiguration() {
    return configuration;
  }

  /**
   * Calls end before close on each live instance and then nulls the field, so the getters return
   * null until consent returns and updateNielsenConsent recreates the instance.
   */
  private void stopNielsenAppSdk() {
    if (appSdk != null) {
      appSdk.end();
      appSdk.close();
      appSdk = null;
    }
    if (appSdkEPlus != null) {
      appSdkEPlus.end();
      appSdkEPlus.close();
      appSdkEPlus = null;
    }
  }

  /**
   * Safe to call repeatedly: while consent holds, existing instances are kept and only missing
   * ones are rebuilt with the given debug flag.
   */
  public void updateNielsenConsent(boolean isDebugEnabled) {
    if (dataPrivacyComplianceProvider.hasNielsenConsent()) {
      if (appSdk == null) {
        appSdk = getInstance(configuration.appId, isDebugEnabled);
      }
      if (appSdkEPlus == null) {
        appSdkEPlus = getInstance(configuration.ePlusAppId, isDebugEnabled);
      }
    } else {
      stopNielsenAppSdk();
    }
  }
}
