/*
 * Declares the platform settings the SDK asks its host for: the config URL, version, platform and
 * partner names, analytics and ad values, and device flags such as tablet, mobile and debug. Only
 * the signatures are given here; each value comes from the implementing class.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;

import java.util.Map;

public interface Configure {
    String baseConfigUrl();
    String configVersion();
    String configPlatform();
    String configPartner();
    String concurrencyPlatform();
    Map<String, String> analyticsMetadata(Context context);
    String analyticsAppName();
    String deviceType();
    boolean customConfigUrl();
    PlatformType platformType();
    boolean isTablet();
    boolean debug();
    boolean sslTraffic();
    boolean isMobileDevice();
    String startSessionPartner();
    String startSessionPlatform();
    String convivaPlatform();
    String adsMsid();
    String adsPlatform();
    String adsNielsenDeviceGroup();
    String adsClipsIuDev();
    String adsClipsIuProd();
    String clientReportingDeviceCategory();
    String logoServicePartner();
}
