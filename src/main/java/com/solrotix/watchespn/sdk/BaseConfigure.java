/*
 * Collects the static configuration an SDK build needs: the config service base URL and version,
 * chosen from resources by build type, device flags read from boolean resources, and analytics
 * metadata. The platform, application and platform-application data objects passed in supply the
 * remaining values, and most getters return one of their fields unchanged. All the work happens in
 * the constructor, so a subclass only supplies these inputs and later calls read stored values.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;

import com.solrotix.watchespn.sdk.configure.base.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseConfigure implements Configure {

    private final boolean debug;
    private final boolean customConfigUrl;

    private final boolean isMobileDevice;
    private final boolean isTablet;
    private final boolean sslTraffic;

    private final String baseConfigUrl;
    private final String configVersion;

    private final PlatformConfigurationData platformConfigurationData;
    private final ApplicationConfigurationData applicationConfigurationData;
    private final PlatformApplicationConfigurationData platformApplicationConfigurationData;
    private final Map<String, String> analyticsMetadata;

    /**
     * The data fields must be assigned before finalizeAnalyticsMetadata runs at the end, since it
     * reads platformConfigurationData and applicationConfigurationData; both must be non-null.
     */
    public BaseConfigure(Context context, boolean isDebugConfig, boolean isQAConfig, String baseConfigUrl, Map<String, String> metadata, PlatformConfigurationData platformConfigurationData, ApplicationConfigurationData applicationConfigurationData, PlatformApplicationConfigurationData platformApplicationConfigurationData) {
        debug = isDebugConfig;

        this.platformConfigurationData = platformConfigurationData;
        this.applicationConfigurationData = applicationConfigurationData;
        this.platformApplicationConfigurationData = platformApplicationConfigurationData;

        // A caller-supplied URL wins over both resource URLs, even in a debug or QA build;
        // customConfigUrl records which path was taken.
        if (baseConfigUrl == null) {
            // no custom config url
            customConfigUrl = false;
            // Debug and QA builds share the debug URL; only configVersion below tells them apart.
            if (isDebugConfig || isQAConfig) {
                // config url for debug/qa build
                this.baseConfigUrl = context.getString(R.string.config_base_debug_url);
            } else {
                // config url for release build
                this.baseConfigUrl = context.getString(R.string.config_base_url);
            }
        } else {
            // custom config url
            customConfigUrl = true;
            this.baseConfigUrl = baseConfigUrl;
        }

        // QA builds use a separate config version
        if (isQAConfig) {
            configVersion = context.getString(R.string.config_version_qa);
        } else {
            configVersion = context.getString(R.string.config_version);
        }

        // The three device flags come from boolean resources, not from the data objects.
        isMobileDevice = context.getResources().getBoolean(R.bool.mobile_device);
        sslTraffic = context.getResources().getBoolean(R.bool.ssl_traffic);
        isTablet = context.getResources().getBoolean(R.bool.tablet);

        analyticsMetadata = finalizeAnalyticsMetadata(context, metadata);
    }

    private Map<String, String> buildAnalyticsMetadataMap(Map<String, String> metadata) {
        // Returns the caller's map itself when one is given, so the later puts write into that
        // same map object; otherwise a new HashMap is made.
        return (metadata == null) ? new HashMap<>(3) : metadata;
    }

    private Map<String, String> finalizeAnalyticsMetadata(Context context, Map<String, String> metadata){
        Map<String,String> map = buildAnalyticsMetadataMap(metadata);
        final String appNameKey = context.getString(R.string.analytics_key_app_name);
        final String platformKey = context.getString(R.string.analytics_key_platform);
        final String platform = platformConfigurationData.analyticsPlatform;

        // put overwrites any entry the caller already had under the app-name key, and the platform
        // put below does the same for its key.
        map.put(
                appNameKey,
                String.format(
                        context.getString(R.string.analytics_format_app_name),
                        applicationConfigurationData.configPartner
                )
        );

        map.put(platformKey, platform);

        return map;
    }

    /**
     * Comes from platformApplicationConfigurationData and is separate from the formatted app name
     * stored in the analytics metadata map.
     */
    @Override
    public String analyticsAppName() {
        return platformApplicationConfigurationData.analyticsAppName;
    }

    @Override
    public Map<String, String> analyticsMetadata(Context context) {
        // The context argument is ignored; the map built once in the constructor is returned, the
        // same object on every call.
        return analyticsMetadata;
    }

    @Override
    public String baseConfigUrl() {
        return baseConfigUrl;
    }

    @Override
    public String configPartner() {
        return applicationConfigurationData.configPartner;
    }

    @Override
    public String configPlatform() {
        return platformConfigurationData.configPlatform;
    }

    @Override
    public String deviceType() {
        return platformConfigurationData.configDeviceType;
    }

    @Override
    public String startSessionPartner() {
        return applicationConfigurationData.startSessionPartner;
    }

    @Override
    public String startSessionPlatform() {
        return platformConfigurationData.startSessionPlatform;
    }

    @Override
    public String logoServicePartner() {
        return applicationConfigurationData.logoServicePartner;
    }

    @Override
    public String configVersion() {
        return configVersion;
    }

    @Override
    public boolean isMobileDevice() {
        return isMobileDevice;
    }

    @Override
    public boolean isTablet() {
        return isTablet;
    }

    @Override
    public boolean sslTraffic() {
        return sslTraffic;
    }

    @Override
    public String adsNielsenDeviceGroup() {
        return platformConfigurationData.adsNielsenDeviceGroup;
    }

    @Override
    public String adsClipsIuDev() {
        return platformConfigurationData.adsClipsIuDev;
    }

    @Override
    public String adsClipsIuProd() {
        return platformConfigurationData.adsClipsIuProd;
    }

    @Override
    public String adsPlatform() {
        return platformConfigurationData.adsPlatform;
    }

    @Override
    public String adsMsid() {
        return platformConfigurationData.adsMsid;
    }

    @Override
    public boolean debug() {
        // Only isDebugConfig sets this, so a QA-only configuration reports false.
        return debug;
    }

    @Override
    public boolean customConfigUrl() {
        // True whenever the constructor received a non-null URL, an empty string included.
        return customConfigUrl;
    }

    @Override
    public String convivaPlatform() {
        return platformConfigurationData.convivaPlatform;
    }

    @Override
    public String concurrencyPlatform() {
        return platformConfigurationData.concurrencyPlatform;
    }

    @Override
    public String clientReportingDeviceCategory() {
        return platformConfigurationData.clientReportingDeviceCategory;
    }
}
