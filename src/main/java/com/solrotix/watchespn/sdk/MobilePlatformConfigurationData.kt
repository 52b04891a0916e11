package com.solrotix.watchespn.sdk

/**
 * These are fixed handset values. FreewheelSiteSection and AppSitePage share "android_handset", as
 * the Freewheel network IDs do.
 */
internal class MobilePlatformConfigurationData: PlatformConfigurationData(
    AppSite = "android",
    AppSiteSection = "HANDSET",
    AppSitePage = "android_handset",
    AppSiteAttribute = "phone",
    NielsenPlatformCode = "Android",
    NielsenPlatformSubCode = "Android",
    VideoNameKey = "com.solrotix.score_center",
    FreewheelNetworkId = "/21743558653/clips/espnapp/android_handset",
    FreewheelNetworkIdLive = "/21783347309/clips/espnapp/android_handset",
    FreewheelSiteSection = "android_handset",
    FreewheelKeyValues = "devgrp,PHN",
    ConvivaPlatform = "android"
)
