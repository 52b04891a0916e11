/*
 * Immutable holder for twelve platform-specific strings. The constructor sets them once, and
 * afterwards they can only be read, directly through package-private final fields by code in the
 * same package.
 */
package com.solrotix.watchespn.sdk;

public class PlatformConfigurationData {
  final String configPlatform;
  final String configDeviceType;
  final String startSessionPlatform;
  final String clientReportingDeviceCategory;
  final String analyticsPlatform;
  final String concurrencyPlatform;
  final String adsMsid;
  /**
   * Dev and prod values are stored side by side, and nothing here chooses between them.
   */
  final String adsClipsIuDev;
  final String adsClipsIuProd;
  final String adsPlatform;
  final String adsNielsenDeviceGroup;
  final String convivaPlatform;

  /**
   * Stores each argument as given, with no checks, so nulls are kept. Every parameter is a String,
   * so swapping two arguments at a call site still compiles.
   */
  public PlatformConfigurationData(
      String configPlatform,
      String configDeviceType,
      String startSessionPlatform,
      String clientReportingDeviceCategory,
      String analyticsPlatform,
      String concurrencyPlatform,
      String adsMsid,
      String adsClipsIuDev,
      String adsClipsIuProd,
      String adsPlatform,
      String adsNielsenDeviceGroup,
      String convivaPlatform) {
    this.configPlatform = configPlatform;
    this.configDeviceType = configDeviceType;
    this.startSessionPlatform = startSessionPlatform;
    this.clientReportingDeviceCategory = clientReportingDeviceCategory;
    this.analyticsPlatform = analyticsPlatform;
    this.concurrencyPlatform = concurrencyPlatform;
    this.adsMsid = adsMsid;
    this.adsClipsIuDev = adsClipsIuDev;
    this.adsClipsIuProd = adsClipsIuProd;
    this.adsPlatform = adsPlatform;
    this.adsNielsenDeviceGroup = adsNielsenDeviceGroup;
    this.convivaPlatform = convivaPlatform;
  }
}
